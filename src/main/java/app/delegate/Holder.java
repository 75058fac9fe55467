/*
 * Holds one shared Holder instance, created when the class loads.
 */
package app.delegate;

import org.jetbrains.annotations.NotNull;

public final class Holder {
    @NotNull
    public static final Holder INSTANCE = new Holder();
}
