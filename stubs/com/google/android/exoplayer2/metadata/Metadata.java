// Stand-in for ExoPlayer (com.google.android.exoplayer2.metadata.Metadata): a plain class with only the members this project's code calls.
package com.google.android.exoplayer2.metadata;

public class Metadata {
}
