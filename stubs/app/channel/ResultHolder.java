// Stand-in for a third-party library that the merged code names under this package (app.channel.ResultHolder): a plain class with only the members this project's code calls.
package app.channel;

public class ResultHolder {
  public io.flutter.plugin.common.MethodChannel.Result result;
}
