// Stand-in for an obfuscated class of the Google data transport runtime (its Dagger component,
// built only by AmazonInterstitialCallback.buildComponent, which nothing calls): takes its inputs.
package y0;

import java.util.concurrent.Executor;
import javax.inject.Provider;

public class k {
  public Provider<Executor> b;
  public Object c;
  public Provider<?> d;
  public Object e;
  public Provider<?> f;
  public Provider<?> g;
  public Provider<?> h;
}
