// Stand-in for the games_services Flutter plugin (com.abedalkareem.games_services.Auth): a plain class with only the members this project's code calls.
package com.abedalkareem.games_services;

public class Auth {
  public Holder b;
  public void a(Object error, String message) {}
  public static class Holder {
    public android.app.Activity activity;
  }
}
