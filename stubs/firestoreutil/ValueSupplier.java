// Stand-in for a third-party library that the merged code names under this package (firestoreutil.ValueSupplier): a plain class with only the members this project's code calls.
package firestoreutil;

public interface ValueSupplier <T> {
  T get();
}
