/*
 * Static wrappers for toolbar and layout inspector mapping, RenderNode tweaks, SurfaceControl
 * setup, notification delegation and MediaFormat reads. Each call is independent and keeps no
 * state. The MediaFormat reads use -1 or 0 as the fallback depending on the key, so callers can
 * tell a missing key from a real value where that matters.
 */
package app.compat;

import android.app.NotificationManager;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.view.SurfaceControl;
import android.view.inspector.PropertyMapper;

public final class RenderShims {
    public static int mapTitleMarginEnd(PropertyMapper mapper) { return mapper.mapInt("titleMarginEnd", com.google.android.material.R.attr.titleMarginEnd); }
    public static int mapLogo(PropertyMapper mapper) { return mapper.mapObject("logo", androidx.appcompat.R.attr.logo); }
    /**
     * Uses a custom string key rather than a MediaFormat constant, and returns -1 when it is
     * absent.
     */
    public static int getPcmEncoding(MediaFormat f) { return f.getInteger("exo-pcm-encoding", -1); }
    public static int mapBaselineAlignedChildIndex(PropertyMapper mapper) { return mapper.mapInt("baselineAlignedChildIndex", android.R.attr.baselineAlignedChildIndex); }
    /**
     * Only the bottom edge is set. For example, v = 48 gives insets of 0, 0, 0, 48.
     */
    public static Insets createBottomInsets(int v) { return Insets.of(0, 0, 0, v); }
    public static RenderNode createBlurRenderNode() { return new RenderNode("BlurEffect"); }
    /**
     * Allows the named package to post notifications on this app's behalf through the given
     * manager.
     */
    public static void allowGmsNotificationDelegate(NotificationManager nm) { nm.setNotificationDelegate("com.google.android.gms"); }
    public static void setRenderRotationZ(RenderNode node, float degrees) { node.setRotationZ(degrees); }
    /**
     * Shifts both the top and bottom of the node by v pixels, so its height is unchanged.
     */
    public static void offsetRenderNodeVertically(RenderNode node, int v) { node.offsetTopAndBottom(v); }
    public static void setOverlaySurfaceName(SurfaceControl.Builder builder) { builder.setName("Flutter Overlay Surface"); }
    /**
     * Hiding only takes effect once the caller applies the transaction.
     */
    public static void hideSurface(SurfaceControl.Transaction t, SurfaceControl s) { t.setVisibility(s, false); }
    /**
     * Returns the RenderNode result, which is true only if the property actually changed.
     */
    public static boolean enableOverlappingRendering(RenderNode node) { return node.setHasOverlappingRendering(true); }
    /**
     * Falls back to 0, so a missing encoder delay means no frames are trimmed.
     */
    public static int getEncoderDelay(MediaFormat f) { return f.getInteger(MediaFormat.KEY_ENCODER_DELAY, 0); }
    public static int mapMaxWidth(PropertyMapper mapper) { return mapper.mapInt("maxWidth", android.R.attr.maxWidth); }
    public static int mapTrackTintMode(PropertyMapper mapper) { return mapper.mapObject("trackTintMode", com.google.android.material.R.attr.trackTintMode); }
}
