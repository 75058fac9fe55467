// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks.internal.DynamicLinkData): a plain class with only the members this project's code calls.
package com.google.firebase.dynamiclinks.internal;

public class DynamicLinkData {
  public long e;
}
