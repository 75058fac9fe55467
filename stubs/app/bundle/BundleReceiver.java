// Stand-in for a third-party library that the merged code names under this package (app.bundle.BundleReceiver): a plain class with only the members this project's code calls.
package app.bundle;

public interface BundleReceiver {
  void onBundle(android.os.Bundle bundle);
}
