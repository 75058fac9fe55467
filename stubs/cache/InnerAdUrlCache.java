// Stand-in for a third-party library that the merged code names under this package (cache.InnerAdUrlCache): a plain class with only the members this project's code calls.
package cache;

public class InnerAdUrlCache {
  public static InnerAdUrlCache getInstance() { return new InnerAdUrlCache(); }
  public void put(Object ad) {}
}
