// Stand-in for a third-party library that the merged code names under this package (app.methods.MethodRegistry): a plain class with only the members this project's code calls.
package app.methods;

public class MethodRegistry {
  public static Object handlers;
}
