// Stand-in for a third-party library that the merged code names under this package (app.plugin.PluginRegistry): a plain class with only the members this project's code calls.
package app.plugin;

public class PluginRegistry {
  public static java.util.HashMap<Object, Object> entries = new java.util.HashMap<>();
}
