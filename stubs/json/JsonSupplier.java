// Stand-in for an R8-merged factory of Moloco's service locators (json.JsonSupplier): a plain class with only the members this project's code calls; it makes nothing.
package json;

import kotlin.jvm.functions.Function0;

public class JsonSupplier implements Function0<Object> {
  public JsonSupplier(int kind) {}

  public Object invoke() { return null; }
}
