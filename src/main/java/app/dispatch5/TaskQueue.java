package app.dispatch5;

import kotlinx.coroutines.internal.LockFreeTaskQueue;

/**
 * Gives LockFreeTaskQueue the SchedulerTask element type; many threads may take from it.
 */
public final class TaskQueue extends LockFreeTaskQueue<SchedulerTask> {
    public TaskQueue() {
        super(false);
    }
}
