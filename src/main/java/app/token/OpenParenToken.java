/*
 * Singleton token whose text form is an opening parenthesis; INSTANCE is shared.
 */
package app.token;

import org.jetbrains.annotations.NotNull;

public final class OpenParenToken implements Token {
    @NotNull
    public static final OpenParenToken INSTANCE = new OpenParenToken();

    @Override
    @NotNull
    public String toString() {
        return "(";
    }
}
