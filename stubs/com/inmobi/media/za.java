// Plain stand-in for an InMobi ad SDK internal class (not served): the members the app's
// listeners forward to, doing nothing.
package com.inmobi.media;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;

public class za {
    public static void a(GeolocationPermissions.Callback callback, String origin,
            DialogInterface dialog, int which) {
    }

    public static boolean a(View view, MotionEvent event) {
        return false;
    }
}
