// Stand-in for Firebase (com.google.firebase.crashlytics.internal.settings.e): a plain class with only the members this project's code calls.
package com.google.firebase.crashlytics.internal.settings;

public class e {
  public b_2 f;
  public h b;
}
