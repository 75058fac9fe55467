// Stand-in for a third-party library that the merged code names under this package (app.platform.PlatformInfo): a plain class with only the members this project's code calls.
package app.platform;

public class PlatformInfo {
  public static int level;
}
