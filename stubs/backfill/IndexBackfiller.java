// Stand-in for a third-party library that the merged code names under this package (backfill.IndexBackfiller): a plain class with only the members this project's code calls.
package backfill;

public class IndexBackfiller {
  public Provider indexManagerProvider;
  public Provider localStoreProvider;
  public int maxDocumentsToProcess;
  public static class Provider {
    public Object c;
  }
}
