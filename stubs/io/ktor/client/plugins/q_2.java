// Stand-in for Ktor (io.ktor.client.plugins.q_2): a plain class with only the members this project's code calls.
package io.ktor.client.plugins;

public class q_2 <K, V> {
  public Object key;
  public Object a(kotlin.jvm.functions.Function1<Object, kotlin.Unit> config) { return null; }
  public void b(Object value, io.ktor.client.HttpClient client) {}
}
