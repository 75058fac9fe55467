// Stand-in for Facebook SDK (com.facebook.gamingservices.ContextSwitchDialog): a plain class with only the members this project's code calls.
package com.facebook.gamingservices;

public class ContextSwitchDialog {
  public static void a(ContextSwitchDialog dialog, com.facebook.GraphResponse response) {}
}
