// Stand-in for a third-party library that the merged code names under this package (bundle.BundleLoader): a plain class with only the members this project's code calls.
package bundle;

public class BundleLoader {
  public BundleLoader(Object localStore, BundleMetadata metadata) {}
  public com.google.firebase.firestore.LoadBundleTaskProgress addElement(Object element, long bytes) { return null; }
  public Object applyChanges() { return null; }
}
