// Stand-in for an obfuscated class of the Google data transport runtime (its Dagger component,
// built only by AmazonInterstitialCallback.buildComponent, which nothing calls): takes its inputs.
package E0;

public class p {
  public p(Object a0, Object a1, Object a2, Object a3) {
  }
}
