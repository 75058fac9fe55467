// Stand-in for a third-party library that the merged code names under this package (errors.ErrorCodes): a plain class with only the members this project's code calls.
package errors;

public class ErrorCodes {
  public static String errorString(com.abedalkareem.games_services.util.PluginError error) { return error.name(); }
}
