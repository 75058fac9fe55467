// Stand-in for a third-party library that the merged code names under this package (app.requests.MethodRequest): a plain class with only the members this project's code calls.
package app.requests;

public class MethodRequest {
  public MethodRequest(Object... a) {}
}
