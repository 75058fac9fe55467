// Stand-in for Kotlin internals (kotlin.text.g_2): a plain class with only the members this project's code calls.
package kotlin.text;

public class g_2 {
  public static class b {
    public Object c(int value) { return null; }
  }
}
