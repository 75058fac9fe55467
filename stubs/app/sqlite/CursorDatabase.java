// Stand-in for a third-party library that the merged code names under this package (app.sqlite.CursorDatabase): a plain class with only the members this project's code calls.
package app.sqlite;

public class CursorDatabase {
  public int logLevel;
  public java.util.Map<Integer, CursorEntry> cursors = new java.util.HashMap<>();
  public String logPrefix() { return ""; }
  public void handleException(Exception e, Object operation) {}
  public void closeCursor(CursorEntry entry) {}
  public static java.util.Map<String, Object> cursorToResults(android.database.Cursor cursor, Integer pageSize) { return new java.util.HashMap<>(); }
}
