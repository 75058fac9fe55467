/*
 * Contract for loading an image from a URL, as a picture or as bytes, on the main thread,
 * reporting to a callback and returning a reference to the load.
 */
package images;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public interface ImageLoader2 {
    Boolean hasSvgSupport();

    @MainThread
    @NonNull
    LoadReference loadImage(@NonNull String imageUrl, @NonNull ImageLoadCallback callback);

    @MainThread
    @NonNull
    LoadReference loadImageBytes(@NonNull String imageUrl, @NonNull ImageLoadCallback callback);
}
