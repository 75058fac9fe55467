// Stand-in for Coil (coil.memory.e): a plain class with only the members this project's code calls.
package coil.memory;

public class e implements g_2 {
  public e(int maxSize, h referenceCounter) {}
}
