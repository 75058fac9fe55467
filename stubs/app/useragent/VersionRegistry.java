// Stand-in for a third-party library that the merged code names under this package (app.useragent.VersionRegistry): a plain class with only the members this project's code calls.
package app.useragent;

public class VersionRegistry {
  public static VersionRegistry instance;
}
