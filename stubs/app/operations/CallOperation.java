// Stand-in for a third-party library that the merged code names under this package (app.operations.CallOperation): a plain class with only the members this project's code calls.
package app.operations;

public class CallOperation {
  public io.flutter.plugin.common.MethodCall call;
  public void success(Object result) {}
}
