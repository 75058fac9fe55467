// Stand-in for Coil (coil.memory.g_2): a plain class with only the members this project's code calls.
package coil.memory;

public interface g_2 {
}
