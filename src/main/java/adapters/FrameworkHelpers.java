/*
 * Static one-line adapters over Android framework calls. They cover inspector property mapping
 * through a PropertyMapper, reading a caption service number from a MediaFormat, render and
 * surface settings, a WebView render-process client, and binding a service with an executor. No
 * state is kept, and each method forwards its arguments to a single framework call.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.HardwareRenderer;
import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.view.SurfaceControl;
import android.view.inspector.PropertyMapper;
import android.webkit.WebView;

import java.util.concurrent.ExecutorService;
import java.util.function.IntFunction;

public final class FrameworkHelpers {
    public static int readContentInsetEnd(PropertyMapper propertyMapper) {
        // Each map call registers the property name with its fixed numeric id and returns the int
        // property id the mapper assigns. The caller later passes that id to the matching
        // PropertyReader read call.
        return propertyMapper.mapInt("contentInsetEnd", 2130968736);
    }

    public static int readNavigationContentDescription(
            PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("navigationContentDescription", 2130968919);
    }

    public static int getCaptionServiceNumber(MediaFormat mediaFormat) {
        // Returns -1 when the format has no caption-service-number entry.
        return mediaFormat.getInteger("caption-service-number", -1);
    }

    public static int readDivider(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("divider", 2130968780);
    }

    public static int readAutoSizeTextType(PropertyMapper propertyMapper, IntFunction intFunction) {
        return propertyMapper.mapIntEnum("autoSizeTextType", 2130968643, intFunction);
    }

    public static HardwareRenderer.FrameRenderRequest requestWaitForPresent(HardwareRenderer.FrameRenderRequest frameRenderRequest) {
        // setWaitForPresent returns the same request, so the result can be chained with further
        // request settings.
        return frameRenderRequest.setWaitForPresent(true);
    }

    public static void noop() {
    }

    public static void setNodeRotationX(RenderNode renderNode, float degrees) {
        renderNode.setRotationX(degrees);
    }

    public static int readSplitTrack(PropertyMapper propertyMapper) {
        return propertyMapper.mapBoolean("splitTrack", 2130969046);
    }

    public static void setControlVisible(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl) {
        // Only records the change in the transaction; the surface is shown once the transaction is
        // applied.
        transaction.setVisibility(surfaceControl, true);
    }

    public static void clearRenderProcessClient(WebView webView) {
        webView.setWebViewRenderProcessClient(null);
    }

    public static boolean bindServiceWithExecutor(Context context, Intent intent, ExecutorService executorService, ServiceConnection serviceConnection) {
        // Flag value 1 is Context.BIND_AUTO_CREATE. Connection callbacks run on the given
        // executor, and false means the binding could not be made.
        return context.bindService(intent, 1, executorService, serviceConnection);
    }
}
