/*
 * Counts submitted tasks and hands each, wrapped in a kind-1 DispatchTask holding this executor,
 * to the shared background executor; awaitPending takes one semaphore permit per counted task.
 */
package app.callbacks4;

import app.dispatch2.DispatchTask;

import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

public final class CountingExecutor implements Executor {
	public final Semaphore semaphore = new Semaphore(0);
	public int pendingCount = 0;

	// Waits for one permit per task submitted since the last call.
	public final void awaitPending() {
		try {
			// acquire(0) returns at once when nothing was submitted.
			semaphore.acquire(pendingCount);
			// Reset only after every permit is taken; an interrupted acquire leaves the count
			// unchanged.
			this.pendingCount = 0;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			Assertions.fail("Interrupted while waiting for background task", e);
			throw null;
		}
	}

	@Override
	public final void execute(Runnable runnable) {
		this.pendingCount++;
		SharedExecutors.background.execute(new DispatchTask(1, this, runnable));
	}
}
