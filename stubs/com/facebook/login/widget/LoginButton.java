// Stand-in for Facebook SDK (com.facebook.login.widget.LoginButton): a plain class with only the members this project's code calls.
package com.facebook.login.widget;

public class LoginButton {
  public static Object c(Object... a) { return null; }
}
