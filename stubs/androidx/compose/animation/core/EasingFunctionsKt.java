// Stand-in for a Compose animation internal class (not served here); only its static field is read.
package androidx.compose.animation.core;

public final class EasingFunctionsKt {
    public static int a;
}
