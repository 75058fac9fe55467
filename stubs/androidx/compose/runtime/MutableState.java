// Stand-in for Compose (androidx.compose.runtime.MutableState): a plain class with only the members this project's code calls.
package androidx.compose.runtime;

public interface MutableState<T> {
  T getValue();

  void setValue(T value);
}
