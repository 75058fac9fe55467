/*
 * Static helpers that set a view's spot shadow color, add actions to slice builders, build a media
 * session RemoteUserInfo and test slice items for credential hint strings.
 */
package app.garmetia;

import android.app.PendingIntent;
import android.app.slice.Slice;
import android.app.slice.SliceItem;
import android.media.session.MediaSessionManager;
import android.view.View;

public final class SliceActionHelper {
  public static void setOutlineSpotShadowColor(int color, View view) {
    view.setOutlineSpotShadowColor(color);
  }

  public static void addAction(Slice.Builder sliceBuilder, PendingIntent pendingIntent, Slice slice) {
    // Unlike JobHelper.addActionToBuilder, this helper doesn't return the builder.
    sliceBuilder.addAction(pendingIntent, slice, /* subType= */ null);
  }

  public static void createRemoteUserInfo(int pid, int uid, String packageName) {
    // The constructor takes the package name first and then pid and uid, which differs from this
    // method's parameter order.
    new MediaSessionManager.RemoteUserInfo(
        packageName,
        pid,
        uid);
  }

  public static boolean hasAuthenticationPendingIntentHint(SliceItem item) {
    return item.hasHint("androidx.credentials.provider.authenticationAction.SLICE_HINT_PENDING_INTENT");
  }


  public static boolean hasRemoteEntryPendingIntentHint(SliceItem item) {
    return item.hasHint("androidx.credentials.provider.remoteEntry.SLICE_HINT_PENDING_INTENT");
  }
}
