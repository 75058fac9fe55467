// Stand-in for Coil (coil.memory.MemoryCache): a plain class with only the members this project's code calls.
package coil.memory;

public class MemoryCache {
  public static class a_2 {
    public boolean d;
    public boolean c;
    public double b;
    public a_2(android.content.Context context) {}
  }
}
