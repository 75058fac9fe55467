// Stand-in for a third-party library that the merged code names under this package (backfill.BackfillResult): a plain class with only the members this project's code calls.
package backfill;

public class BackfillResult {
  public Documents documents;
  public int batchId;
  public static BackfillResult of(int batchId, Object documents) { return new BackfillResult(); }
  public static class Documents implements Iterable<java.util.Map.Entry<Object, Object>> {
    public int size() { return 0; }
    @Override public java.util.Iterator<java.util.Map.Entry<Object, Object>> iterator() { return java.util.Collections.emptyIterator(); }
  }
}
