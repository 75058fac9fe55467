// Stand-in for an obfuscated class of the Google data transport runtime (its Dagger component,
// built only by AmazonInterstitialCallback.buildComponent, which nothing calls): takes its inputs.
package E0;

public class m_2 {
  public m_2(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {
  }
}
