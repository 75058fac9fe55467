// Stand-in for a kotlinx library (internal member) (kotlinx.serialization.json.internal.f): a plain class with only the members this project's code calls.
package kotlinx.serialization.json.internal;

public class f {
  public java.util.ArrayList<String> a = new java.util.ArrayList<>();
  public void N(String key, kotlinx.serialization.json.JsonElement element) {}
}
