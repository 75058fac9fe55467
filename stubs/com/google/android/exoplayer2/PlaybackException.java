// Stand-in for ExoPlayer's PlaybackException (the player is not rebuilt).
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
}
