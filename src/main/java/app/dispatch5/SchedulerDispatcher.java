/*
 * Routes coroutine dispatches to a CoroutineScheduler held in a public field and exposes that
 * scheduler as its Executor.
 */
package app.dispatch5;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.scheduling.CoroutineScheduler;

import org.jetbrains.annotations.NotNull;

public class SchedulerDispatcher extends i0_2 {

    /**
     * This class never sets the field; a subclass must assign it before the first dispatch, as
     * DefaultDispatcher does in its static initializer.
     */
    @NotNull
    public CoroutineScheduler scheduler;

    @Override
    public final void dispatch(@NotNull CoroutineContext coroutineContext, @NotNull Runnable runnable) {
        CoroutineScheduler.f(scheduler, runnable, false, 6);
    }

    @Override
    public final void dispatchYield(@NotNull CoroutineContext coroutineContext, @NotNull Runnable runnable) {
        CoroutineScheduler.f(scheduler, runnable, true, 2);
    }

    @Override
    @NotNull
    public final Executor n() {
        return scheduler;
    }
}
