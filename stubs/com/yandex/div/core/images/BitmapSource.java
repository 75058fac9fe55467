// Stand-in for DivKit's bitmap source (Yandex SDK, not served); only its type is used.
package com.yandex.div.core.images;

public enum BitmapSource {
}
