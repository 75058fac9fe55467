// Stand-in for a third-party library that the merged code names under this package (launchargs.BundleSource): a plain class with only the members this project's code calls.
package launchargs;

public class BundleSource {
  public android.os.Bundle bundle;
}
