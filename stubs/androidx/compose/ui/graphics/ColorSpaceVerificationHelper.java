// Stand-in for a Compose UI graphics internal class (not served here); only its static field is
// read.
package androidx.compose.ui.graphics;

public final class ColorSpaceVerificationHelper {
    public static int a;
}
