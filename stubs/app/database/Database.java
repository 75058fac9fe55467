// Stand-in for a third-party library that the merged code names under this package (app.database.Database): a plain class with only the members this project's code calls.
package app.database;

public class Database {
  public android.database.sqlite.SQLiteDatabase sqliteDatabase;
  public void runOperation(Object operation) {}
}
