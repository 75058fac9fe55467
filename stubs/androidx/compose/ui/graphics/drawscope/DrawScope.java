// Stand-in for an AndroidX library (internal member) (androidx.compose.ui.graphics.drawscope.DrawScope): a plain class with only the members this project's code calls.
package androidx.compose.ui.graphics.drawscope;

public interface DrawScope {
  long l();
}
