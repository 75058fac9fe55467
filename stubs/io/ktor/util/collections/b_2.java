// Stand-in for ktor (io.ktor.util.collections.b_2, a concurrent map): a plain class with only the members this project's code calls.
package io.ktor.util.collections;

public class b_2<K, V> {
  public V get(Object key) { return null; }

  public V put(K key, V value) { return null; }
}
