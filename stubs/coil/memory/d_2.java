// Stand-in for Coil (coil.memory.d_2): a plain class with only the members this project's code calls.
package coil.memory;

public class d_2 {
  public d_2(g_2 strategy, h referenceCounter) {}
}
