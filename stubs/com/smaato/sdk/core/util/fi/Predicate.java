// Stand-in for Smaato (com.smaato.sdk.core.util.fi.Predicate): a plain class with only the members this project's code calls.
package com.smaato.sdk.core.util.fi;

public interface Predicate <T> {
  boolean test(T value);
}
