// Stand-in for Firebase datatransport's event database helper under a renamed package (app.callbacks3.EventDatabaseHelper): a plain class with only the members this project's code calls.
package app.callbacks3;

import android.content.Context;

public class EventDatabaseHelper {
  public static int SCHEMA_VERSION;

  public EventDatabaseHelper(Context context, String name, Integer version) {}
}
