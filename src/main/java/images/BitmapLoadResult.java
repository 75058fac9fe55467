/*
 * Holds the outcome of a bitmap load: the bitmap, its source, and optionally the raw bytes and
 * URI. Equality and hashing use bitmap, source and URI but ignore the bytes, so results that
 * differ only in bytes are equal.
 */
package images;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.div.core.images.BitmapSource;

public final class BitmapLoadResult {
    @NonNull
    public final Bitmap bitmap;
    @Nullable
    public final byte[] bytes;
    @NonNull
    public final BitmapSource source;
    @Nullable
    public final Uri uri;

    public BitmapLoadResult(@NonNull Bitmap bitmap, @Nullable byte[] bytes, @Nullable Uri uri, @NonNull BitmapSource source) {
        this.bitmap = bitmap;
        this.uri = uri;
        this.bytes = bytes;
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BitmapLoadResult.class != obj.getClass()) {
            return false;
        }
        BitmapLoadResult bitmapLoadResult = (BitmapLoadResult) obj;
        if (!this.bitmap.equals(bitmapLoadResult.bitmap) || this.source != bitmapLoadResult.source) {
            return false;
        }
        Uri uri = this.uri;
        Uri uri2 = bitmapLoadResult.uri;
        // A null URI matches only another null URI.
        return uri != null ? uri.equals(uri2) : uri2 == null;
    }

    @Override
    public final int hashCode() {
        // For example, bitmap hash 2, source hash 3 and a null URI give (2*31+3)*31 + 0 = 2015.
        int hashCode = ((this.bitmap.hashCode() * 31) + this.source.hashCode()) * 31;
        Uri uri = this.uri;
        return hashCode + (uri != null ? uri.hashCode() : 0);
    }
}
