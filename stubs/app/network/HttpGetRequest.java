// Stand-in for a third-party library that the merged code names under this package (app.network.HttpGetRequest): a plain class with only the members this project's code calls.
package app.network;

public class HttpGetRequest {
  public java.util.Map<String, String> headers = new java.util.HashMap<>();
  public HttpGetRequest(String url, java.util.Map queryParams) {}
  public Object execute() throws java.io.IOException { return null; }
}
