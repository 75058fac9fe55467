// Stand-in for an obfuscated class of the Google data transport runtime (its Dagger component,
// built only by AmazonInterstitialCallback.buildComponent, which nothing calls): takes its inputs.
package z0;

import javax.inject.Provider;

public class i implements Provider<Object> {
  public i(Object a0, Object a1) {
  }

  @Override
  public Object get() {
    return null;
  }
}
