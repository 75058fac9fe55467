/*
 * A dependency-injection factory that builds a new ExecutorSender on each get(). It pulls every
 * dependency from its provider at that moment, except the work scheduler, which comes from a
 * JobBackendFactory instead of a provider.
 */
package app.work;

import app.backends.BackendRegistry;
import app.callback.WorkScheduler;
import app.guard.StoreGuard;
import app.inject.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ExecutorSenderFactory implements Factory {
    public final Provider<Executor> executorProvider;
    public final Provider<BackendRegistry> backendProvider;
    public final JobBackendFactory guardFactory;
    public final Provider<app.callbacks3.EventStore> clockProvider;
    public final Provider<StoreGuard> storeProvider;

    public ExecutorSenderFactory(Provider executorProvider, Provider backendProvider, JobBackendFactory guardFactory,
                                 Provider clockProvider, Provider storeProvider) {
        this.executorProvider = executorProvider;
        this.backendProvider = backendProvider;
        this.guardFactory = guardFactory;
        this.clockProvider = clockProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        // Argument order matters: guardFactory feeds the guard parameter, clockProvider feeds
        // clock and storeProvider feeds eventStore. The cast succeeds only if JobBackendFactory's
        // result is a WorkScheduler.
        return new ExecutorSender(
                executorProvider.get(),
                backendProvider.get(),
                (WorkScheduler) guardFactory.get(),
                clockProvider.get(),
                storeProvider.get());
    }
}
