// Stand-in for Coil (coil.memory.a_2): a plain class with only the members this project's code calls.
package coil.memory;

public class a_2 implements g_2 {
  public a_2(h referenceCounter) {}
}
