/*
 * Holds the one process-wide default coroutine dispatcher. Its scheduler is built once in the
 * static initializer from the SchedulerConfig pool sizes, keep-alive time and name. Dispatch runs
 * through the inherited SchedulerDispatcher methods, and IoDispatcher sends its work to this same
 * scheduler object.
 */
package app.dispatch5;

import io.grpc.u_2;

import kotlinx.coroutines.E_2;
import kotlinx.coroutines.internal.q_2;
import kotlinx.coroutines.scheduling.CoroutineScheduler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultDispatcher extends SchedulerDispatcher {

    @NotNull
    public static final DefaultDispatcher instance;

    static {
        int corePoolSize = SchedulerConfig.corePoolSize;
        int maxPoolSize = SchedulerConfig.maxPoolSize;
        long keepAliveTime = SchedulerConfig.keepAliveTime;
        String schedulerName = SchedulerConfig.schedulerName;
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        // The scheduler is assigned before the object is published in instance, so no caller can
        // reach the dispatcher with a null scheduler.
        defaultDispatcher.scheduler = new CoroutineScheduler(corePoolSize, maxPoolSize, schedulerName, keepAliveTime);
        instance = defaultDispatcher;
    }

    @Override // kotlinx.coroutines.i0_2
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override // kotlinx.coroutines.E_2
    @NotNull
    public final E_2 limitedParallelism(int parallelism, @Nullable String name) {
        u_2.h(parallelism);
        // At or above corePoolSize no limit is applied: a null name returns this dispatcher and a
        // non-null name returns a q_2 built from it. Below that threshold, for example parallelism
        // 2 when corePoolSize is 4, the superclass handles the request.
        if (parallelism >= SchedulerConfig.corePoolSize) {
            return name != null ? new q_2(this, name) : this;
        }
        return super.limitedParallelism(parallelism, name);
    }

    @Override // kotlinx.coroutines.i0_2, kotlinx.coroutines.E_2
    @NotNull
    public final String toString() {
        return "Dispatchers.Default";
    }
}
