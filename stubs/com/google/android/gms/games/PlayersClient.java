// Stand-in for Google Play services (com.google.android.gms.games.PlayersClient): a plain class with only the members this project's code calls.
package com.google.android.gms.games;

public class PlayersClient {
  public com.google.android.gms.tasks.Task<Player> getCurrentPlayer() { return com.google.android.gms.tasks.Tasks.forException(new IllegalStateException("Play Games is not available")); }
}
