// Stand-in for a third-party library that the merged code names under this package (bundle.BundleMetadata): a plain class with only the members this project's code calls.
package bundle;

public class BundleMetadata {
  public int totalDocuments;
  public long totalBytes;
}
