/*
 * Holds a single static check for whether a slice item carries the pending-intent hint of the
 * credential action namespace.
 */
package app.garmetia;

import android.app.slice.SliceItem;

public final class CredentialsSliceHelper {
  public static boolean hasPendingIntentHint(SliceItem sliceItem) {
    return sliceItem.hasHint("androidx.credentials.provider.action.SLICE_HINT_PENDING_INTENT");
  }
}
