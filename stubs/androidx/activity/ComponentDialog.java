// Stand-in for an AndroidX library (internal member) (androidx.activity.ComponentDialog): a plain class with only the members this project's code calls.
package androidx.activity;

public class ComponentDialog {
  public static void a(ComponentDialog dialog) {}
}
