// Stand-in for Kotlin internals (kotlin.collections.a_2): a plain class with only the members this project's code calls.
package kotlin.collections;

public class a_2 <T> {
  public static Object a(a_2<?> target, Object value) { return null; }
}
