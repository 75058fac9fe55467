/*
 * Static wrappers for view-inspector property mapping, MediaFormat reads, image readers,
 * RenderNode and canvas drawing, and audio-attribute flags. None holds state. The mappers return
 * the id assigned by PropertyMapper, and the MediaFormat getters supply a fallback when the key is
 * missing.
 */
package app.compat;

import android.graphics.Bitmap;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.media.AudioAttributes;
import android.media.ImageReader;
import android.media.MediaFormat;
import android.view.View;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

public final class PlatformShims {
    public static int mapTrack(PropertyMapper mapper) { return mapper.mapObject("track", com.google.android.material.R.attr.track); }
    /**
     * mapInt is used because this inset is an int dimension, while the track and tint mappers use
     * mapObject.
     */
    public static int mapContentInsetStart(PropertyMapper mapper) { return mapper.mapInt("contentInsetStartWithNavigation", com.google.android.material.R.attr.contentInsetStartWithNavigation); }
    public static int mapTitleMarginBottom(PropertyMapper mapper) { return mapper.mapInt("titleMarginBottom", com.google.android.material.R.attr.titleMarginBottom); }
    /**
     * Returns -1 when the format has no height.
     */
    public static int getHeight(MediaFormat f) { return f.getInteger(MediaFormat.KEY_HEIGHT, -1); }
    public static int mapTint(PropertyMapper mapper) { return mapper.mapObject("tint", androidx.appcompat.R.attr.tint); }
    /**
     * The reader allows at most 3 images to be held at once.
     */
    public static ImageReader createImageReader(int w, int h) { return ImageReader.newInstance(w, h, 1, 3, 768L); }
    /**
     * Only constructs the exception; the caller decides whether to throw it.
     */
    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() { return new InspectionCompanion.UninitializedPropertyMapException(); }
    public static void setViewTransitionVisibility(int visibility, View v) { v.setTransitionVisibility(visibility); }
    /**
     * Draws at the canvas origin with no Paint, so the bitmap is drawn with default paint
     * settings.
     */
    public static void drawBitmap(RecordingCanvas c, Bitmap b) { c.drawBitmap(b, 0f, 0f, null); }
    /**
     * Passing false with a null Paint stops forcing the node onto its own compositing layer.
     */
    public static void disableCompositingLayer(RenderNode node) { node.setUseCompositingLayer(false, null); }
    public static void setClipToBounds(RenderNode node, boolean clip) { node.setClipToBounds(clip); }
    /**
     * Marks the audio as capturable by any app.
     */
    public static void setCapturePolicyAllowed(AudioAttributes.Builder builder) { builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL); }
    /**
     * Falls back to 0 degrees, not -1, so a missing rotation reads as unrotated.
     */
    public static int getRotationDegrees(MediaFormat f) { return f.getInteger(MediaFormat.KEY_ROTATION, 0); }
}
