/*
 * Provides the IO dispatcher singleton, which owns no scheduler and hands every task to
 * DefaultDispatcher.instance.scheduler, so both dispatchers share one pool. Reading
 * DefaultDispatcher.instance runs that class's static initializer first, so the scheduler exists
 * by the first dispatch.
 */
package app.dispatch5;

import io.grpc.u_2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.E_2;
import kotlinx.coroutines.internal.q_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IoDispatcher extends E_2 {

    @NotNull
    public static final IoDispatcher instance = new IoDispatcher();

    @Override // kotlinx.coroutines.E_2
    public final void dispatch(@NotNull CoroutineContext coroutineContext, @NotNull Runnable runnable) {
        DefaultDispatcher.instance.scheduler.e(runnable, true, false);
    }

    @Override // kotlinx.coroutines.E_2
    public final void dispatchYield(@NotNull CoroutineContext coroutineContext, @NotNull Runnable runnable) {
        // This is the same call as dispatch, except that the last flag is true.
        DefaultDispatcher.instance.scheduler.e(runnable, true, true);
    }

    @Override // kotlinx.coroutines.E_2
    @NotNull
    public final E_2 limitedParallelism(int parallelism, @Nullable String name) {
        u_2.h(parallelism);
        // The threshold here is maxPoolSize, where the default dispatcher uses corePoolSize;
        // requests at or above it return this dispatcher or a named q_2.
        if (parallelism >= SchedulerConfig.maxPoolSize) {
            return name != null ? new q_2(this, name) : this;
        }
        return super.limitedParallelism(parallelism, name);
    }

    @Override // kotlinx.coroutines.E_2
    @NotNull
    public final String toString() {
        return "Dispatchers.IO";
    }
}
