// Stand-in for an obfuscated class of the Google data transport runtime (its Dagger component,
// built only by AmazonInterstitialCallback.buildComponent, which nothing calls): takes its inputs.
package D0;

public class g_2 {
  public g_2(Object a0, Object a1, Object a2) {
  }
}
