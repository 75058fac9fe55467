/*
 * Static wrappers for inspector property mapping, frame-rate reads, hardware bitmaps, audio track
 * and render node setup, window insets and executor-based service binding. Each makes one platform
 * call and keeps no state.
 */
package app.garmetia;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.media.AudioTrack;
import android.media.MediaFormat;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

import java.util.concurrent.Executor;
import java.util.function.IntFunction;

public final class PropertyMapperHelper {
  public static int mapContentInsetRight(PropertyMapper propertyMapper) {
    // Returns the id the mapper assigns to this attribute, which is then used with the matching
    // reader call.
    return propertyMapper.mapInt("contentInsetRight", 2130968739);
  }

  public static int mapSubtitle(PropertyMapper propertyMapper) {
    return propertyMapper.mapObject("subtitle", 2130969054);
  }

  public static float getFrameRate(MediaFormat mediaFormat) {
    // A missing frame rate reads as -1f, so callers can tell it apart from a real rate of 0.
    return mediaFormat.getFloat(MediaFormat.KEY_FRAME_RATE, /* defaultValue= */ -1f);
  }

  public static int mapDrawableTint(PropertyMapper propertyMapper) {
    return propertyMapper.mapObject("drawableTint", 2130968790);
  }

  public static int mapShowDividers(
      PropertyMapper propertyMapper,
      IntFunction mapShowDividers
  ) {
    // The function turns the stored int into the set of flag names that the inspector shows.
    return propertyMapper.mapIntFlag("showDividers", 2130968999, mapShowDividers);
  }

  public static Bitmap wrapHardwareBuffer(HardwareBuffer hardwareBuffer) {
    // A null color space means sRGB, and the result is null when the buffer's format can't back a
    // bitmap.
    return Bitmap.wrapHardwareBuffer(hardwareBuffer, /* colorSpace= */ null);
  }

  public static void setOffloadedPlayback(AudioTrack.Builder builder) {
    builder.setOffloadedPlayback(/* offload= */ false);
  }

  public static RenderNode createRenderNode() {
    return new RenderNode("Compose");
  }

  public static WindowInsets.Builder createWindowInsetsBuilder() {
    return new WindowInsets.Builder();
  }

  public static boolean bindService(
      Context context,
      Intent service,
      ServiceConnection conn,
      int flags, Executor executor
  ) {
    // The platform call takes the connection last and runs its callbacks on executor. True means
    // the system found the service and the binding is under way.
    return context.bindService(service, flags, executor, conn);
  }

  public static int mapCheckMarkTint(PropertyMapper propertyMapper) {
    return propertyMapper.mapObject("checkMarkTint", 2130968697);
  }

  public static int mapThumbTint(PropertyMapper propertyMapper) {
    return propertyMapper.mapObject("thumbTint", 2130969122);
  }
}
