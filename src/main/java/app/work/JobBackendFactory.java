/*
 * Builds a fresh JobWorkScheduler on each get(). It uses the Context held by the instance module,
 * an event store from the provider, and a scheduler config that SchedulerConfigFactory rebuilds on
 * every call.
 */
package app.work;

import android.content.Context;

import app.callback.JobWorkScheduler;
import app.callbacks3.EventStore;
import app.inject.Factory;
import app.inject.InstanceFactory;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import javax.inject.Provider;

public final class JobBackendFactory implements Factory {
    public final InstanceFactory module;
    public final Provider<EventStore> clockProvider;
    public final SchedulerConfigFactory configFactory;

    public JobBackendFactory(InstanceFactory module, Provider clockProvider, SchedulerConfigFactory configFactory) {
        this.module = module;
        this.clockProvider = clockProvider;
        this.configFactory = configFactory;
    }

    @Override
    public Object get() {
        // module.instance must be a Context, or the cast throws ClassCastException.
        return new JobWorkScheduler((Context) module.instance, clockProvider.get(), (SchedulerConfig) configFactory.get());
    }
}
