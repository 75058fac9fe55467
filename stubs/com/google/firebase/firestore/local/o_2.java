// Stand-in for Firebase (com.google.firebase.firestore.local.o_2): a plain class with only the members this project's code calls.
package com.google.firebase.firestore.local;

public class o_2 {
  public android.database.sqlite.SQLiteDatabase a;
}
