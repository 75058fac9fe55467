// Stand-in for an AndroidX library (internal member) (androidx.window.layout.WindowLayoutInfo): a plain class with only the members this project's code calls.
package androidx.window.layout;

public class WindowLayoutInfo {
}
