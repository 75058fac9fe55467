// Stand-in for an AndroidX library (internal member) (androidx.fragment.app.FragmentTransition): a plain class with only the members this project's code calls.
package androidx.fragment.app;

public class FragmentTransition {
  public static void c(int transit, java.util.ArrayList<Object> views) {}
}
