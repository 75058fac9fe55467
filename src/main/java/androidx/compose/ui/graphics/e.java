/*
 * Holds one static int a, set to 0 in the static initializer.
 */
package androidx.compose.ui.graphics;

public final class e {
    public static final int a;

    static {
        a = 0;
        int i = Path.a;
    }
}
