// Stand-in for an AndroidX library (internal member) (androidx.media3.common.util.Clock): a plain class with only the members this project's code calls.
package androidx.media3.common.util;

public interface Clock {
}
