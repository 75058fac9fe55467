// Stand-in for an obfuscated class of the Google data transport runtime (its Dagger component,
// built only by AmazonInterstitialCallback.buildComponent, which nothing calls): takes its inputs.
package y0;

import java.util.concurrent.Executor;
import javax.inject.Provider;

public class o_2 {
  public static class a_2 {
    public static final Provider<Executor> a = () -> Runnable::run;
  }
}
