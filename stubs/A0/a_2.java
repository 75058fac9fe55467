// Stand-in for an obfuscated class of the Google data transport runtime (its Dagger component,
// built only by AmazonInterstitialCallback.buildComponent, which nothing calls): takes its inputs.
package A0;

import javax.inject.Provider;

public class a_2 {
  public static <T> Provider<T> a(Provider<T> factory) {
    return factory;
  }
}
