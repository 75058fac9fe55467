/*
 * Supplies the shared BatchLimits.CONFIG to injection, throwing NullPointerException instead of
 * returning null when it is unset.
 */
package app.callbacks3;

public final class EventStoreConfigProvider implements inject.ValueProvider {
    @Override // inject.ValueProvider
    public Object get() {
        EventStoreConfig config = BatchLimits.CONFIG;
        if (config != null) {
            return config;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static final class Holder {
        public static final EventStoreConfigProvider INSTANCE = new EventStoreConfigProvider();
    }
}
