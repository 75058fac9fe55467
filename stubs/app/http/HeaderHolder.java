// Stand-in for a third-party library that the merged code names under this package (app.http.HeaderHolder): a plain class with only the members this project's code calls.
package app.http;

public class HeaderHolder {
  public java.util.Map<String, String> headers;
}
