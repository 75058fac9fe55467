// Stand-in for a third-party library that the merged code names under this package (app.share.PackageHolder): a plain class with only the members this project's code calls.
package app.share;

public class PackageHolder {
  public android.content.Context context() { return null; }
}
