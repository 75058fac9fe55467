// Stand-in for Compose UI's Path (not served here); only its static field is read.
package androidx.compose.ui.graphics;

public final class Path {
    public static int a;
}
