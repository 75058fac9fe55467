// Stand-in for a third-party library that the merged code names under this package (app.drawing.ImageDrawing): a plain class with only the members this project's code calls.
package app.drawing;

public class ImageDrawing {
  public static void drawImageAt(androidx.compose.ui.graphics.drawscope.DrawScope scope, androidx.compose.ui.graphics.ImageBitmap bitmap, androidx.compose.ui.geometry.Offset offset, Object paint, int alpha) {}
}
