/*
 * Shared singleton empty token, reached through INSTANCE.
 */
package app.token;

import org.jetbrains.annotations.NotNull;

public final class EmptyToken implements Token {
    @NotNull
    public static final EmptyToken INSTANCE = new EmptyToken();
}
