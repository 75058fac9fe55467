// Stand-in for a third-party library that the merged code names under this package (app.secrets.KeyBytes): a plain class with only the members this project's code calls.
package app.secrets;

public class KeyBytes {
  public static Object copyOf(byte[] bytes, Object access) { return null; }
}
