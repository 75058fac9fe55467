// Stand-in for a third-party library that the merged code names under this package (bundle.BundleReader): a plain class with only the members this project's code calls.
package bundle;

public class BundleReader {
  public java.io.InputStream input;
  public BundleMetadata metadata;
  public long bytesRead;
  public Object readNextElement() { return null; }
  public void abort(String message) {}
}
