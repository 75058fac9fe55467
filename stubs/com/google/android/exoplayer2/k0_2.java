// Stand-in for an obfuscated ExoPlayer type (a timeline) held by a listener's event time.
package com.google.android.exoplayer2;

public class k0_2 {
}
