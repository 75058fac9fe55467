package app.format;

public final class StringBuilders {
    /**
     * Appends the last value and the closing character, and returns the text.
     */
    public static String appendTail(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
