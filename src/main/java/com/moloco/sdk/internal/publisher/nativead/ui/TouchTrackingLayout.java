/*
 * Intercepts touch dispatch so that each MotionEvent is passed, together with this view and a
 * fixed package tag, to DetectTouchUtils.viewOnTouch before normal RelativeLayout handling.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

/**
 * A RelativeLayout that reports its touch events to DetectTouchUtils.
 */
@StabilityInferred
public final class TouchTrackingLayout extends RelativeLayout {

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Reporting happens before super, so the event is seen even if a child consumes it; the
        // return value still comes from normal dispatch.
        DetectTouchUtils.viewOnTouch("com.moloco", this, motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Only a Context constructor is declared, so instances are created from code; LayoutInflater
     * needs a (Context, AttributeSet) constructor.
     */
    public TouchTrackingLayout(Context context) {
        super(context);
    }
}
