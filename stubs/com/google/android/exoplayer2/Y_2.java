// Stand-in for an obfuscated ExoPlayer type (the player) named by a listener interface.
package com.google.android.exoplayer2;

public interface Y_2 {
}
