// Stand-in for Google Play services (com.google.android.gms.games.Player): a plain class with only the members this project's code calls.
package com.google.android.gms.games;

public class Player {
}
