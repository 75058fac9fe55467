// Stand-in for a third-party library that the merged code names under this package (app.callbacks4.CollectionDiff): a plain class with only the members this project's code calls.
package app.callbacks4;

public class CollectionDiff {
  public static Object helper;
  public static <T> void diff(java.util.Iterator<T> before, java.util.Iterator<T> after, java.util.Comparator<? super T> comparator, Object onAdded, app.callbacks4.ResultAcceptor<T> onRemoved) {}
}
