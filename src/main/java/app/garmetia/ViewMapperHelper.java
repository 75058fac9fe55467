/*
 * Static wrappers over view inspection, media format and codec types, color filters, surface
 * control, render nodes, window insets and SSL sockets. Each method makes one platform call with
 * its arguments passed through or fixed, and none holds state, so they can be called in any order.
 */
package app.garmetia;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.HardwareRenderer;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.ssl.SSLSockets;
import android.view.SurfaceControl;
import android.view.Window;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

import javax.net.ssl.SSLSocket;

public final class ViewMapperHelper {
  public static int mapButtonTint(PropertyMapper propertyMapper) {
    // Returns the id the mapper assigns to buttonTint, and the caller passes that id back when
    // reading values.
    return propertyMapper.mapObject("buttonTint", 2130968685);
  }

  public static int mapDividerPadding(PropertyMapper propertyMapper) {
    return propertyMapper.mapInt("dividerPadding", 2130968782);
  }

  public static int mapTextOff(PropertyMapper propertyMapper) {
    return propertyMapper.mapObject("textOff", android.R.attr.textOff);
  }

  public static int mapSwitchMinWidth(PropertyMapper propertyMapper) {
    return propertyMapper.mapInt("switchMinWidth", 2130969066);
  }

  public static int mapContentInsetEndWithActions(PropertyMapper propertyMapper) {
    return propertyMapper.mapInt("contentInsetEndWithActions", 2130968737);
  }

  public static int mapNavigationIcon(PropertyMapper propertyMapper) {
    return propertyMapper.mapObject("navigationIcon", 2130968920);
  }

  public static int getBitrate(MediaFormat mediaFormat) {
    // A missing bitrate reads as -1, so a format without KEY_BIT_RATE can be told apart from a
    // rate of 0.
    return mediaFormat.getInteger(MediaFormat.KEY_BIT_RATE, /* defaultValue= */ -1);
  }

  public static int mapBackgroundTint(PropertyMapper propertyMapper) {
    return propertyMapper.mapObject("backgroundTint", 2130968648);
  }

  public static BlendModeColorFilter createBlendModeColorFilter(
      int color,
      BlendMode blendMode
  ) {
    return new BlendModeColorFilter(color, blendMode);
  }

  public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(
      int width,
      int height,
      int frameRate
  ) {
    // Width and height are in pixels and frameRate is in frames per second, for example 1920, 1080
    // and 30.
    return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
  }

  public static SurfaceControl.Builder createSurfaceControlBuilder() {
    return new SurfaceControl.Builder();
  }

  public static SurfaceControl.Transaction createSurfaceControlTransaction() {
    return new SurfaceControl.Transaction();
  }

  public static void syncAndDraw(final HardwareRenderer.FrameRenderRequest request) {
    // Syncs the pending render node state and then draws the frame.
    request.syncAndDraw();
  }

  public static void clearBlendMode(Paint paint) {
    // Null clears any earlier blend mode, which returns the paint to its default source-over
    // blending.
    paint.setBlendMode(null);
  }

  public static void setUseCompositingLayer(RenderNode renderNode) {
    // Forces the node onto its own compositing layer, and a null paint uses the default layer
    // properties.
    renderNode.setUseCompositingLayer(true, null);
  }

  public static void setCameraDistance(RenderNode renderNode, float cameraDistance) {
    renderNode.setCameraDistance(cameraDistance);
  }

  public static void setAmbientShadowColor(RenderNode renderNode, int outlineSpotShadowColor) {
    renderNode.setAmbientShadowColor(outlineSpotShadowColor);
  }

  public static void disableStatusBarContrastEnforce(Window window) {
    // False stops the system from adding a contrast scrim behind the status bar.
    window.setStatusBarContrastEnforced(false);
  }

  public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setMandatorySystemGestureInsets(insets);
  }

  public static void enableSessionTickets(SSLSocket sslSocket) {
    // The socket must be one that SSLSockets supports, or an IllegalArgumentException is thrown.
    SSLSockets.setUseSessionTickets(sslSocket, true);
  }

}
