/*
 * Routes every uncaught throwable from a thread using this handler to the AsyncQueue that encloses
 * the given b_2 instance, by calling that queue's c method. The thread argument is ignored.
 */
package app.callbacks4;

import com.google.firebase.firestore.util.AsyncQueue;

public final class ExceptionHandlerAdapter implements Thread.UncaughtExceptionHandler {
  public final AsyncQueue.b_2 queue;

  public ExceptionHandlerAdapter(AsyncQueue.b_2 queue) {
    this.queue = queue;
  }

  @Override
  public final void uncaughtException(Thread thread, Throwable e) {
    AsyncQueue asyncQueue = queue.this$0;
    asyncQueue.c(e);
  }
}
