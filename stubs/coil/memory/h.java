// Stand-in for Coil (coil.memory.h): a plain class with only the members this project's code calls.
package coil.memory;

public interface h {
}
