// Stand-in for Coil (coil.memory.f): a plain class with only the members this project's code calls.
package coil.memory;

public class f implements h {
}
