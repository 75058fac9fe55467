// Stand-in for a third-party library that the merged code names under this package (pigeon.PigeonUtils): a plain class with only the members this project's code calls.
package pigeon;

public class PigeonUtils {
  public static java.util.List<Object> wrapError(Throwable error) { return java.util.Collections.singletonList(error.toString()); }
}
