/*
 * Shared singleton colon token, reached through INSTANCE.
 */
package app.token;

import org.jetbrains.annotations.NotNull;

public final class ColonToken implements Token{
    @NotNull
    public static final ColonToken INSTANCE = new ColonToken();
}
