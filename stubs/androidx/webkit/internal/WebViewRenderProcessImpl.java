// Stand-in for an AndroidX library (internal member) (androidx.webkit.internal.WebViewRenderProcessImpl): a plain class with only the members this project's code calls.
package androidx.webkit.internal;

public class WebViewRenderProcessImpl {
  public Object a;
}
