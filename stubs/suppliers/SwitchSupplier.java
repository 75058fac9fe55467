// Stand-in for a third-party library that the merged code names under this package (suppliers.SwitchSupplier): a plain class with only the members this project's code calls.
package suppliers;

public class SwitchSupplier {
  public SwitchSupplier(int kind, Object first, Object second) {}
}
