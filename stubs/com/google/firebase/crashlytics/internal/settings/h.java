// Stand-in for Firebase (com.google.firebase.crashlytics.internal.settings.h): a plain class with only the members this project's code calls.
package com.google.firebase.crashlytics.internal.settings;

public class h {
}
