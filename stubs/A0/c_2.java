// Stand-in for an obfuscated class of the Google data transport runtime (its Dagger component,
// built only by AmazonInterstitialCallback.buildComponent, which nothing calls): takes its inputs.
package A0;

public class c_2 {
  public c_2(Object a0, int a1) {
  }
}
