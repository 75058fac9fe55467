// Stand-in for media3's LoadEventInfo (a constructor argument of a merged dispatcher).
package androidx.media3.exoplayer.source;

public class LoadEventInfo {
}
