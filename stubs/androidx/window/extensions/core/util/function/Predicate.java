// Stand-in for an AndroidX library (internal member) (androidx.window.extensions.core.util.function.Predicate): a plain class with only the members this project's code calls.
package androidx.window.extensions.core.util.function;

public interface Predicate <T> {
  boolean test(T value);
}
