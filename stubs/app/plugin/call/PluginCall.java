// Stand-in for a third-party library that the merged code names under this package (app.plugin.call.PluginCall): a plain class with only the members this project's code calls.
package app.plugin.call;

public class PluginCall {
  public PluginCall(io.flutter.plugin.common.MethodCall call, io.flutter.plugin.common.MethodChannel.Result result) {}
}
