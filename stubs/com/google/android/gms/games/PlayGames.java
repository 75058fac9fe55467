// Stand-in for Google Play services (com.google.android.gms.games.PlayGames): a plain class with only the members this project's code calls.
package com.google.android.gms.games;

public class PlayGames {
  public static PlayersClient getPlayersClient(android.app.Activity activity) { return new PlayersClient(); }
}
