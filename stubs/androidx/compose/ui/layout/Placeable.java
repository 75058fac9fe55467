// Stand-in for an AndroidX library (internal member) (androidx.compose.ui.layout.Placeable): a plain class with only the members this project's code calls.
package androidx.compose.ui.layout;

public class Placeable {
  public static class PlacementScope {
    public static Object g(PlacementScope scope, Placeable placeable, int x, int y) { return null; }
  }
}
