package app.format;

public final class HashCodes {
    /**
     * Adds the float's bits to the running hash, then multiplies by the factor.
     */
    public static int mixFloat(float value, int result, int factor) {
        return (result + Float.floatToIntBits(value)) * factor;
    }
}
