// Stand-in for an AndroidX library (internal member) (androidx.fragment.app.FragmentTransitionImpl): a plain class with only the members this project's code calls.
package androidx.fragment.app;

public class FragmentTransitionImpl {
  public static void g(android.view.View view, android.graphics.Rect rect) {}
}
