/*
 * Wraps Android calls for view inspection property mapping, media format reading, image reader
 * creation and render node setup. Each map method registers one named property with an attribute
 * id. It returns the int id that the mapper assigns, which is later used to report that property's
 * value.
 */
package app.platform;

import android.graphics.RenderNode;
import android.media.ImageReader;
import android.media.MediaFormat;
import android.view.inspector.PropertyMapper;

public final class RenderPropertyHelper {
    public static int mapTitle(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("title", 2130969130);
    }

    public static int getWidth(MediaFormat mediaFormat) {
        // Returns -1 when the format has no width entry, so callers have to treat -1 as unknown.
        return mediaFormat.getInteger("width", -1);
    }

    // Format 1 (RGBA_8888), one image, GPU sampling and color output usage
    public static ImageReader newImageReader(int width, int height) {
        return ImageReader.newInstance(width, height, 1, 1, 768L);
    }

    public static void setScaleX(RenderNode renderNode, float scaleX) {
        renderNode.setScaleX(scaleX);
    }

    public static void setHasOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static int mapDrawableTintMode(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("drawableTintMode", 2130968791);
    }

    public static int mapCheckMarkTintMode(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("checkMarkTintMode", 2130968698);
    }

    public static int mapThumbTintMode(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("thumbTintMode", 2130969123);
    }

    public static int mapContentInsetStart(PropertyMapper propertyMapper) {
        // Unlike the other map methods, this one registers an int property rather than an object
        // property.
        return propertyMapper.mapInt("contentInsetStart", 2130968740);
    }
}
