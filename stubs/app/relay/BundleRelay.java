// Stand-in for a third-party library that the merged code names under this package (app.relay.BundleRelay): a plain class with only the members this project's code calls.
package app.relay;

public class BundleRelay {
  public app.bundle.BundleReceiver receiver;
}
