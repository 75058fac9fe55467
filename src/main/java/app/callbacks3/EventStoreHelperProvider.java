package app.callbacks3;

import android.content.Context;

/**
 * Creates a new EventDatabaseHelper on each get() from the holder's Context, with a fixed database
 * name and EventDatabaseHelper.SCHEMA_VERSION.
 */
public final class EventStoreHelperProvider implements inject.ValueProvider {
    public final inject.InstanceHolder contextProvider;

    public EventStoreHelperProvider(inject.InstanceHolder contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // inject.ValueProvider
    public Object get() {
        return new EventDatabaseHelper((Context) this.contextProvider.instance, "com.google.android.datatransport.events", Integer.valueOf(EventDatabaseHelper.SCHEMA_VERSION));
    }
}
