// Stand-in for DivKit's closeable subscription (Yandex SDK, not served): close, and the empty one.
package com.yandex.div.core;

public interface c_2 {
    c_2 C8 = () -> {
    };

    void close();
}
