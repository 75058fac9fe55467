// Stand-in for an R8-merged factory of Moloco's service locators (providers.InstanceProvider): a plain class with only the members this project's code calls; it makes nothing.
package providers;

import kotlin.jvm.functions.Function0;

public class InstanceProvider implements Function0<Object> {
  public InstanceProvider(int kind) {}

  public Object invoke() { return null; }
}
