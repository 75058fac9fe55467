/*
 * Maps progress to a bounce-out curve made of four parabolic arcs that share the 7.5625
 * coefficient; input 0 gives 0 and input 1 gives 1.
 */
package androidx.compose.animation.core;

// Bounce-out easing curve
public final class a_2 implements Easing {
    @Override // androidx.compose.animation.core.Easing
    public final float transform(float f) {
        float f2;
        int i = EasingFunctionsKt.a;
        if (f < 0.36363637f) {
            f2 = 7.5625f * f * f;
        } else {
            // The arcs split at 4/11, 8/11 and 10/11, e.g. f = 0.5 takes this arc: 7.5625 ×
            // 0.04545² + 0.75 = 0.765625.
            if (f < 0.72727275f) {
                float f3 = f - 0.54545456f;
                f2 = (7.5625f * f3 * f3) + 0.75f;
            } else if (f < 0.90909094f) {
                float f4 = f - 0.8181818f;
                f2 = (7.5625f * f4 * f4) + 0.9375f;
            } else {
                float f5 = f - 0.95454544f;
                f2 = (7.5625f * f5 * f5) + 0.984375f;
            }
        }
        return f2;
    }
}
