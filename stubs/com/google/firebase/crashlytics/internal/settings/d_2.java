// Stand-in for Firebase (com.google.firebase.crashlytics.internal.settings.d_2): a plain class with only the members this project's code calls.
package com.google.firebase.crashlytics.internal.settings;

public class d_2 {
  public e c;
}
