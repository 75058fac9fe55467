// Stand-in for a third-party library that the merged code names under this package (app.dispatch3.SuccessHandler): a plain class with only the members this project's code calls.
package app.dispatch3;

public class SuccessHandler {
  public Object invoke(Object value) { return null; }
}
