/*
 * Forwards every touch on the view it is set on to za.a, whose boolean result tells the view
 * whether the event was consumed.
 */
package app.dispatch7;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.za;

public final class TouchForwarder implements View.OnTouchListener {
    public TouchForwarder() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return za.a(view, event);
    }
}
