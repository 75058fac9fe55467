// Stand-in for Ktor (io.ktor.client.plugins.HttpRequestRetryConfig): a plain class with only the members this project's code calls.
package io.ktor.client.plugins;

public class HttpRequestRetryConfig {
  public int f;
  public Object e;
  public void a(boolean respectRetryAfterHeader, Object delay) {}
  public void b(int maxRetries, boolean retryOnExceptionIfIdempotent) {}
  public void c(int maxRetries) {}
}
