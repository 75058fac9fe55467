// Stand-in for an obfuscated class of the Google data transport runtime (its Dagger component,
// built only by AmazonInterstitialCallback.buildComponent, which nothing calls): takes its inputs.
package F0;

import javax.inject.Provider;

public class r_2 implements Provider<Object> {
  public r_2(Object a0, Object a1) {
  }

  @Override
  public Object get() {
    return null;
  }
}
