/*
 * Base callback for an image load that reports start, success with a PictureDrawable, or an error
 * with the load result; onStart and onSuccess do nothing unless overridden.
 */
package images;

import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

public class ImageLoadCallback {
    @UiThread
    public void onError(@NonNull BitmapLoadResult loadResult) {
        throw null;
    }

    @UiThread
    public void onSuccess(@NonNull PictureDrawable pictureDrawable) {
    }

    @UiThread
    public void onStart() {
    }
}
