// Stand-in for an AndroidX library (internal member) (androidx.media3.exoplayer.upstream.b_2): a plain class with only the members this project's code calls.
package androidx.media3.exoplayer.upstream;

public class b_2 {
  public void onNetworkTypeChanged(int networkType) {}
}
