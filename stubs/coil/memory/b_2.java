// Stand-in for Coil (coil.memory.b_2): a plain class with only the members this project's code calls.
package coil.memory;

public class b_2 implements h {
}
