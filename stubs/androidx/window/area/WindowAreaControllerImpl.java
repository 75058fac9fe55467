// Stand-in for an AndroidX library (internal member) (androidx.window.area.WindowAreaControllerImpl): a plain class with only the members this project's code calls.
package androidx.window.area;

public class WindowAreaControllerImpl {
  public static class RearDisplaySessionConsumer {
    public Session c;
  }
  public static class Session {
    public void a() {}
  }
}
