/*
 * Shared singleton dot token, reached through INSTANCE.
 */
package app.token;

import org.jetbrains.annotations.NotNull;

public final class DotToken implements Token{
    @NotNull
    public final static DotToken INSTANCE = new DotToken();

}
