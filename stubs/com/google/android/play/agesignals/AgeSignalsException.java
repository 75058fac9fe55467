// Stand-in for Google Play (com.google.android.play.agesignals.AgeSignalsException): a plain class with only the members this project's code calls.
package com.google.android.play.agesignals;

public class AgeSignalsException extends Exception {
  private final int errorCode;
  public AgeSignalsException(int errorCode) { super("Age signals error " + errorCode); this.errorCode = errorCode; }
  public int getErrorCode() { return errorCode; }
}
