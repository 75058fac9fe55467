/*
 * Wraps a plain Runnable as a SchedulerTask so that it carries a submission time and a blocking
 * flag. run delegates straight to the wrapped Runnable, and toString renders all three values for
 * debugging.
 */
package app.dispatch5;

import kotlinx.coroutines.DebugStringsKt;

import org.jetbrains.annotations.NotNull;

public final class RunnableTask extends SchedulerTask {

    @NotNull
    public final Runnable runnable;

    public RunnableTask(@NotNull Runnable runnable, long submissionTime, boolean blocking) {
        super(submissionTime, blocking);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    @NotNull
    public final String toString() {
        // Example output: "Task[Fetcher@…, 1200, Blocking]". The part after @ is the hex address and
        // the number is submissionTime.
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = this.runnable;
        // For an anonymous Runnable, getSimpleName returns an empty string, so the text then
        // begins with "Task[@".
        sb.append(runnable.getClass().getSimpleName());
        sb.append('@');
        sb.append(DebugStringsKt.getHexAddress(runnable));
        sb.append(", ");
        sb.append(this.submissionTime);
        sb.append(", ");
        sb.append(this.blocking ? "Blocking" : "Non-blocking");
        sb.append(']');
        return sb.toString();
    }
}
