/*
 * Implements the event sink by handing every send to an executor. Each call wraps the context,
 * payload and callback, along with this sender, in a new ScheduleTask and returns without waiting.
 * The injected backend registry, work scheduler, event store and store guard are kept as public
 * final fields on the sender that each task receives.
 */
package app.work;

import app.backends.BackendRegistry;
import app.callback.WorkScheduler;
import app.callbacks3.EventStore;
import app.guard.StoreGuard;
import app.runtime.EncodedPayload;
import app.runtime.TransportContext;
import app.runtime.TransportRuntime;
import app.transport.TransportCallback;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import javax.inject.Inject;

public final class ExecutorSender implements EventSink {
    /**
     * Named after TransportRuntime's class, so records from this logger share that runtime's
     * logger name.
     */
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

    public final Executor executor;
    public final BackendRegistry backend;
    public final WorkScheduler guard;
    public final EventStore clock;
    public final StoreGuard eventStore;

    @Inject
    public ExecutorSender(Executor executor, BackendRegistry backend, WorkScheduler guard, EventStore clock, StoreGuard eventStore) {
        this.executor = executor;
        this.backend = backend;
        this.guard = guard;
        this.clock = clock;
        this.eventStore = eventStore;
    }

    @Override
    public void send(TransportContext context, EncodedPayload payload, TransportCallback callback) {
        // Whether the task runs later on another thread or at once on the caller's thread depends
        // on the injected executor. The trailing 0 is passed unchanged to ScheduleTask.
        executor.execute(new ScheduleTask(this, context, callback, payload, 0));
    }
}
