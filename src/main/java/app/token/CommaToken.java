/*
 * Shared singleton comma token, reached through INSTANCE.
 */
package app.token;

import org.jetbrains.annotations.NotNull;

public final class CommaToken implements Token {
    @NotNull
    public static final CommaToken INSTANCE = new CommaToken();
}
