// Stand-in for ExoPlayer (com.google.android.exoplayer2.ExoPlaybackException): a plain class with only the members this project's code calls.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
}
