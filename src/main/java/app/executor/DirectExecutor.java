/*
 * Executor that runs each task synchronously on the calling thread, shared through one static
 * instance.
 */
package app.executor;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

public final class DirectExecutor implements Executor {

    @NotNull
    public static final DirectExecutor instance;

    static {
        DirectExecutor directExecutor = new DirectExecutor();
        instance = directExecutor;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(@NotNull Runnable runnable) {
        // execute returns only after the task finishes, and any exception the task throws reaches
        // the caller.
        runnable.run();
    }
}
