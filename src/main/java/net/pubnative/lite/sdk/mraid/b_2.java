/*
 * Value callback that casts the received value to String and passes it to MRAIDView.k; a
 * non-String value throws ClassCastException.
 */
package net.pubnative.lite.sdk.mraid;

import android.webkit.ValueCallback;

public final class b_2 implements ValueCallback{
            @Override
            public final void onReceiveValue(Object value) {
                MRAIDView.k((String) value);
            }
        }
