// Stand-in for BidMachine (io.bidmachine.util.SafeExecutable): a plain class with only the members this project's code calls.
package io.bidmachine.util;

public interface SafeExecutable <T> {
  void onThrows(Throwable error);
  void execute(T value);
  boolean executeSafely(T value);
  void onExecute(T value);
}
