// Stand-in for BidMachine (io.bidmachine.util.Executable): a plain class with only the members this project's code calls.
package io.bidmachine.util;

public interface Executable <T> {
  void execute(T value);
  boolean executeSafely(T value);
}
