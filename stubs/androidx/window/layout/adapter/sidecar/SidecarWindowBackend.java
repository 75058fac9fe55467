// Stand-in for an AndroidX library (internal member) (androidx.window.layout.adapter.sidecar.SidecarWindowBackend): a plain class with only the members this project's code calls.
package androidx.window.layout.adapter.sidecar;

public class SidecarWindowBackend {
  public static class WindowLayoutChangeCallbackWrapper {
    public androidx.core.util.Consumer<androidx.window.layout.WindowLayoutInfo> c;
  }
}
