// Stand-in for a third-party library that the merged code names under this package (firestoreutil.Assertions): a plain class with only the members this project's code calls.
package firestoreutil;

public class Assertions {
  public static void fail(String message) {}
}
