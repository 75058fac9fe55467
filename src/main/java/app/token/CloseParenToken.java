/*
 * Singleton token whose text form is a closing parenthesis; INSTANCE is shared.
 */
package app.token;

import org.jetbrains.annotations.NotNull;

public final class CloseParenToken implements Token {
    @NotNull
    public static final CloseParenToken INSTANCE = new CloseParenToken();

    @Override
    @NotNull
    public String toString() {
        return ")";
    }
}
