/*
 * Static wrappers for building slices, setting a job's network requirement and setting a
 * StaticLayout option, each passing its arguments straight through.
 */
package app.garmetia;

import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.slice.Slice;
import android.net.NetworkRequest;
import android.text.StaticLayout;

public final class JobHelper {
  public static Slice.Builder copySliceBuilder(Slice.Builder prev) {
    // This constructor starts a builder for a sub-slice of the slice that prev is building, not a
    // duplicate of prev.
    return new Slice.Builder(prev);
  }

  public static Slice.Builder addActionToBuilder(
      Slice.Builder sliceBuilder,
      PendingIntent pendingIntent,
      Slice slice
  ) {
    // A null subtype leaves the action untyped, and the returned builder allows chaining.
    return sliceBuilder.addAction(pendingIntent, slice, /* subType= */ null);
  }

  public static void setRequiredNetwork(
      JobInfo.Builder jobInfo,
      NetworkRequest networkRequest
  ) {
    jobInfo.setRequiredNetwork(networkRequest);
  }

  public static void setUseLineSpacingFromFallbacks(
      StaticLayout.Builder staticLayoutBuilder,
      boolean enabled
  ) {
    staticLayoutBuilder.setUseLineSpacingFromFallbacks(enabled);
  }
}
