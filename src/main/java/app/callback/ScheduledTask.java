/*
 * Acts as a guarded callback that records the next call time for the stored transport context: the
 * owner's clock reading plus delayMillis, so 1000 plus 500 gives 1500. It returns null.
 */
package app.callback;

import guard.SyncGuard;
import transport.TransportContext;

public final class ScheduledTask implements SyncGuard.TokenCallback {
   public final TransportRuntime owner;
   public final TransportContext callback;
   public final long delayMillis;

   public ScheduledTask(TransportRuntime owner, TransportContext callback, long delayMillis) {
      this.owner = owner;
      this.callback = callback;
      this.delayMillis = delayMillis;
   }

   @Override
   public final Object execute() {
      TransportRuntime runtime = this.owner;
      runtime.eventStore.recordNextCallTime(runtime.clock.getTime() + this.delayMillis, this.callback);
      return null;
   }
}
