// Stand-in for an AndroidX library (internal member) (androidx.webkit.JavaScriptReplyProxy): a plain class with only the members this project's code calls.
package androidx.webkit;

public class JavaScriptReplyProxy {
}
