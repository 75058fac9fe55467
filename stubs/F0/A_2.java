// Stand-in for an obfuscated class of the Google data transport runtime (its Dagger component,
// built only by AmazonInterstitialCallback.buildComponent, which nothing calls): takes its inputs.
package F0;

public class A_2 {
  public A_2(Object a0) {
  }
}
