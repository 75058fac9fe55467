// Stand-in for a third-party library that the merged code names under this package (connectivity.ConnectivityStates): a plain class with only the members this project's code calls.
package connectivity;

public class ConnectivityStates {
  public static Object fromCapabilities(android.net.NetworkCapabilities capabilities) { return null; }
}
