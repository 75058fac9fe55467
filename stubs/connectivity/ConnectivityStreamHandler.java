// Stand-in for a third-party library that the merged code names under this package (connectivity.ConnectivityStreamHandler): a plain class with only the members this project's code calls.
package connectivity;

public class ConnectivityStreamHandler {
  public io.flutter.plugin.common.EventChannel.EventSink eventSink;
  public Connectivity connectivity;
  public static class Connectivity {
    public android.net.ConnectivityManager connectivityManager;
  }
}
