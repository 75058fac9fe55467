// Stand-in for a third-party library that the merged code names under this package (app.launch.LaunchArguments): a plain class with only the members this project's code calls.
package app.launch;

public class LaunchArguments {
  public android.os.BaseBundle bundle;
}
