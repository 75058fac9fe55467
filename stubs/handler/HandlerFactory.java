// Stand-in for an R8-merged factory of Moloco's service locators (handler.HandlerFactory): a plain class with only the members this project's code calls; it makes nothing.
package handler;

import kotlin.jvm.functions.Function0;

public class HandlerFactory implements Function0<Object> {
  public HandlerFactory(int kind) {}

  public Object invoke() { return null; }
}
