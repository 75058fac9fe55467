package app.mainthread;

import android.os.Handler;

/**
 * Schedules work on a Handler; RunnableDisposable removes a scheduled task from it.
 */
public class HandlerScheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }
}
