// Stand-in for the Compose compiler's stability marker (not served here); used bare.
package androidx.compose.runtime.internal;

public @interface StabilityInferred {
}
