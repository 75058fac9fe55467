// Stand-in for a third-party library that the merged code names under this package (mutation.PendingOverlay): a plain class with only the members this project's code calls.
package mutation;

public class PendingOverlay {
  public Mutation getMutation() { return null; }
  public int getLargestBatchId() { return 0; }
  public static class Mutation {
    public Object key;
  }
}
