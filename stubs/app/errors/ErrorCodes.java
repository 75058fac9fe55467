// Stand-in for a third-party library that the merged code names under this package (app.errors.ErrorCodes): a plain class with only the members this project's code calls.
package app.errors;

public class ErrorCodes {
  public static String errorFor(com.abedalkareem.games_services.util.PluginError error) { return error.name(); }
  public static String codeOf(com.abedalkareem.games_services.util.PluginError error) { return error.name(); }
  public static String errorCode(com.abedalkareem.games_services.util.PluginError error) { return error.name(); }
}
