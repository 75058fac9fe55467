// Stand-in for the games_services Flutter plugin (com.abedalkareem.games_services.r_2): a plain class with only the members this project's code calls.
package com.abedalkareem.games_services;

public class r_2 {
  public Object invoke(Object config) { return null; }
}
