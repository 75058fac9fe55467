// Stand-in for Firebase datatransport (com.google.android.datatransport.runtime.firebase.transport.LogEventDropped): a plain class with only the members this project's code calls.
package com.google.android.datatransport.runtime.firebase.transport;

public class LogEventDropped {
  public enum Reason {}
}
