// Stand-in for Compose animation's easing curve (not served here).
package androidx.compose.animation.core;

public interface Easing {
    float transform(float fraction);
}
