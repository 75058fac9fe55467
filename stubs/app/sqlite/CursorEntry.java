// Stand-in for a third-party library that the merged code names under this package (app.sqlite.CursorEntry): a plain class with only the members this project's code calls.
package app.sqlite;

public class CursorEntry {
  public android.database.Cursor cursor;
  public Integer pageSize;
}
