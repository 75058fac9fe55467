/*
 * Static bridges that apply default arguments for toOrDefault. The mask holds one bit per
 * parameter the caller left out, and bit 2 stands for the default value. Both overloads follow the
 * same steps: reject any super-call marker, apply the default, then forward the call.
 */
package app.conversion;

import io.bidmachine.util.conversion.TypeConversion;

public final class TypeConversionDefaults {
    public static Object toOrDefault$default(TypeConversion typeConversion, Object value, Object defaultValue, int mask, Object superMarker) {
        // Any non-null marker means a super call, which these bridges reject.
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toOrDefault");
        }
        // For example, mask 2 replaces the default with null, while mask 0 keeps the caller's
        // value.
        if ((mask & 2) != 0) {
            defaultValue = null;
        }
        return typeConversion.toOrDefault(value, defaultValue);
    }

    public static Object toOrDefault$default(TypeConversion typeConversion, String value, Object defaultValue, int mask, Object superMarker) {
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toOrDefault");
        }
        if ((mask & 2) != 0) {
            defaultValue = null;
        }
        return typeConversion.toOrDefault(value, defaultValue);
    }
}
