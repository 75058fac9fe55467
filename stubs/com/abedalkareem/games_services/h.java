// Stand-in for the games_services Flutter plugin (com.abedalkareem.games_services.h): a plain class with only the members this project's code calls.
package com.abedalkareem.games_services;

public class h {
  public h(Auth auth) {}
  public Object invoke(Object value) { return null; }
}
