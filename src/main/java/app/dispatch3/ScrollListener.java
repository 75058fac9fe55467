/*
 * Forwards a scroll-changed event from the view tree to one of two receivers chosen by the type
 * code: code 0 calls q0.a with the stored q0, and any other code calls H() on the stored compose
 * view.
 */
package app.dispatch3;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

import com.ogury.ad.internal.q0;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int type;
    public final Object target;

    public ScrollListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onScrollChanged() {
        Object t = target;
        switch (type) {
            case 0:
                q0.a((q0) t);
                break;
            // Every code other than 0 takes this branch, so the target must then be an
            // AndroidComposeView.
            default:
                AndroidComposeView.Companion companion = AndroidComposeView.Companion;
                AndroidComposeView composeView = (AndroidComposeView) t;
                composeView.H();
                break;
        }
    }
}
