// Stand-in for a third-party library that the merged code names under this package (app.plugin.QueuedPlugin): a plain class with only the members this project's code calls.
package app.plugin;

public class QueuedPlugin {
  public java.util.ArrayList<app.plugin.call.PendingCall> pendingCalls = new java.util.ArrayList<>();
  public Object activeCall;
  public void handleCall(app.plugin.call.PluginCall call, Runnable next) {}
}
