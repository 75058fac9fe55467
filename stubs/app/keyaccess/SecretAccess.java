// Stand-in for a third-party library that the merged code names under this package (app.keyaccess.SecretAccess): a plain class with only the members this project's code calls.
package app.keyaccess;

public class SecretAccess {
  public static Object token;
}
