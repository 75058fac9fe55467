// Stand-in for Facebook SDK (com.facebook.login.FBLoginSSOLauncher): a plain class with only the members this project's code calls.
package com.facebook.login;

public class FBLoginSSOLauncher {
  public static Object a(Object... a) { return null; }
}
