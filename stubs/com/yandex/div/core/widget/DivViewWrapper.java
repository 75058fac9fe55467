// Stand-in for DivKit's view wrapper (Yandex SDK, not served): a plain FrameLayout.
package com.yandex.div.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class DivViewWrapper extends FrameLayout {
    public DivViewWrapper(Context context) {
        super(context);
    }
}
