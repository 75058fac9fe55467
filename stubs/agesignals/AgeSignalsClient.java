// Stand-in for Play Age Signals (agesignals.AgeSignalsClient): a plain class with only the members this project's code calls.
package agesignals;

public class AgeSignalsClient {
  public static final Logger logger = new Logger();
  public final android.content.Context context;
  /** The Play age-signals service binding: none on this device, so null. */
  public final Service service = null;
  public AgeSignalsClient(android.content.Context context) { this.context = context; }
  public static class Logger {
    public void log(String format, Object... args) { android.util.Log.d("AgeSignalsClient", String.format(format, args)); }
  }
  public static class Service {
    public void execute(AgeSignalsTaskCallback callback, com.google.android.gms.tasks.TaskCompletionSource<?> source) {}
  }
}
