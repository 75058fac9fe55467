// Stand-in for an obfuscated class of the Google data transport runtime (its Dagger component,
// built only by AmazonInterstitialCallback.buildComponent, which nothing calls): takes its inputs.
package F0;

import javax.inject.Provider;

public class f implements Provider<Object> {
  public f(Object a0) {
  }

  @Override
  public Object get() {
    return null;
  }
}
