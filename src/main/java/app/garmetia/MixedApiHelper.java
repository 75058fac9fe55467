/*
 * Static wrappers over several platform APIs: inspector property mapping, MediaFormat integer
 * reads that fall back to 0, and setup of renderers, image readers, render nodes, insets, intents
 * and notification delegation. No method keeps any state.
 */
package app.garmetia;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.HardwareRenderer;
import android.graphics.ImageFormat;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;
import android.media.MediaFormat;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

public final class MixedApiHelper {
  /**
   * Each map method registers one attribute name with its resource id and returns the id the
   * mapper assigns, which the caller keeps for writing the value through the matching property
   * reader.
   */
  public static int mapTextOn(PropertyMapper propertyMapper) {
    return propertyMapper.mapObject("textOn", android.R.attr.textOn);
  }

  public static int mapTitleMarginStart(PropertyMapper propertyMapper) {
    return propertyMapper.mapInt("titleMarginStart", 2130969134);
  }

  public static int mapLogoDescription(PropertyMapper propertyMapper) {
    return propertyMapper.mapObject("logoDescription", 2130968889);
  }

  public static int getEncoderPadding(MediaFormat mediaFormat) {
    // A format without the encoder padding key yields 0 rather than an exception.
    return mediaFormat.getInteger(MediaFormat.KEY_ENCODER_PADDING, /* defaultValue= */ 0);
  }

  /**
   * Any missing key reads as 0, so a stored 0 can't be told apart from an absent key.
   */
  public static int getFormatInt(MediaFormat mediaFormat, String key) {
    return mediaFormat.getInteger(key, /* defaultValue= */ 0);
  }

  public static int mapAutoSizeMaxTextSize(PropertyMapper propertyMapper) {
    return propertyMapper.mapInt(
        "autoSizeMaxTextSize", 2130968639);
  }

  public static HardwareRenderer createHardwareRenderer() {
   return new HardwareRenderer();
  }

  public static ImageReader newImageReader(int width, int height) {
    // Uses the private format with GPU sampling usage, and at most six images can be acquired from
    // the reader at once.
    return ImageReader.newInstance(
        width, height, ImageFormat.PRIVATE, /* maxImages= */ 6, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
  }

  public static void clear(NotificationManager notificationManager) {
    // Passing null removes any notification delegate that was set earlier.
    notificationManager.setNotificationDelegate(null);
  }

  public static void setIdentifier(Intent intent, String deviceId) {
    // The identifier takes part in Intent.filterEquals, so intents that differ only here count as
    // distinct.
    intent.setIdentifier(deviceId);
  }

  public static void setScaleY(RenderNode renderNode, float scaleY) {
    renderNode.setScaleY(scaleY);
  }

  public static void setPosition(RenderNode renderNode, int width, int height) {
    // Bounds are anchored at the origin: width 100 and height 50 give left 0, top 0, right 100 and
    // bottom 50.
    renderNode.setPosition(/* left= */ 0, /* top= */ 0, width, height);
  }

  public static void setClipToOutline(RenderNode renderNode, boolean clipToOutline) {
    renderNode.setClipToOutline(clipToOutline);
  }

  public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setSystemWindowInsets(insets);
  }

  public static int mapGravity(PropertyMapper propertyMapper) {
    return propertyMapper.mapGravity("gravity", android.R.attr.gravity);
  }

  public static void setTranslationY(RenderNode renderNode, float position) {
    renderNode.setTranslationY(position);
  }

  public static int mapIconifiedByDefault(PropertyMapper propertyMapper) {
    return propertyMapper.mapBoolean("iconifiedByDefault", 2130968848);
  }
}
