/*
 * Cancels a delayed task by removing every still-pending post of this exact Runnable from the
 * scheduler's Handler. A task already running or finished is unaffected.
 */
package app.mainthread;

import kotlinx.coroutines.DisposableHandle;

/**
 * 延时任务的取消句柄
 *
 */
public final class RunnableDisposable implements DisposableHandle {

    public final HandlerScheduler handler;

    public final Runnable task;

    public RunnableDisposable(HandlerScheduler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void dispose() {
        handler.handler.removeCallbacks(task);
    }
}
