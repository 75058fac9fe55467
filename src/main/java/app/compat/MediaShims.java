/*
 * Static one-line wrappers around Android media, surface and view-inspector calls. There is no
 * shared state, so the methods can be called in any order. The MediaFormat getters return -1 when
 * the key is absent. The PropertyMapper methods register a property name against an attribute id
 * and return the id the mapper assigns. The remaining methods either build a platform object or
 * set a single flag on a builder the caller passes in.
 */
package app.compat;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.HardwareBuffer;
import android.media.AudioAttributes;
import android.media.ImageReader;
import android.media.MediaFormat;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.SurfaceControl;
import android.view.inspector.PropertyMapper;

public final class MediaShims {
    /**
     * Returns -1 instead of throwing when the format carries no max input size.
     */
    public static int getMaxInputSize(MediaFormat f) { return f.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE, -1); }
    /**
     * mapObject is used because the tint mode is read as an object value, not a primitive int.
     */
    public static int mapTintMode(PropertyMapper mapper) { return mapper.mapObject("tintMode", androidx.appcompat.R.attr.tintMode); }
    /**
     * PRIVATE format allows up to 4 images to be held at once, and the usage flag marks the
     * buffers for GPU sampling.
     */
    public static ImageReader createPrivateImageReader(int w, int h) { return ImageReader.newInstance(w, h, ImageFormat.PRIVATE, 4, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE); }
    public static MediaSession createMediaSession(Context c, String t, Bundle b) { return new MediaSession(c, t, b); }
    public static void setHapticChannelsMuted(AudioAttributes.Builder builder) { builder.setHapticChannelsMuted(true); }
    public static void setSurfaceFormat(SurfaceControl.Builder builder) { builder.setFormat(PixelFormat.RGBA_8888); }
    /**
     * Returns -1 instead of throwing when the format has no sample rate.
     */
    public static int getSampleRate(MediaFormat f) { return f.getInteger(MediaFormat.KEY_SAMPLE_RATE, -1); }
    /**
     * mapInt is used here because imeOptions is an int property.
     */
    public static int mapImeOptions(PropertyMapper mapper) { return mapper.mapInt("imeOptions", android.R.attr.imeOptions); }
    public static int mapTrackTint(PropertyMapper mapper) { return mapper.mapObject("trackTint", com.google.android.material.R.attr.trackTint); }
}
