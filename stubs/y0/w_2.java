// Stand-in for an obfuscated class of the Google data transport runtime (its Dagger component,
// built only by AmazonInterstitialCallback.buildComponent, which nothing calls): takes its inputs.
package y0;

import javax.inject.Provider;

public class w_2 implements Provider<Object> {
  public w_2(Object a0, Object a1, Object a2) {
  }

  @Override
  public Object get() {
    return null;
  }
}
