// Stand-in for Google Play services (com.google.android.gms.games.AuthenticationResult): a plain class with only the members this project's code calls.
package com.google.android.gms.games;

public class AuthenticationResult {
  public boolean isAuthenticated() { return false; }
}
