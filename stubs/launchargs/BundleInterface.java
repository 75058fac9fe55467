// Stand-in for a third-party library that the merged code names under this package (launchargs.BundleInterface): a plain class with only the members this project's code calls.
package launchargs;

public class BundleInterface {
  public Object arguments;
  public Object source;
}
