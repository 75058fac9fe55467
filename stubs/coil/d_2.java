// Stand-in for Coil (coil.d_2): a plain class with only the members this project's code calls.
package coil;

public class d_2 {
  public static class a_2 {
    public android.content.Context a;
  }
}
