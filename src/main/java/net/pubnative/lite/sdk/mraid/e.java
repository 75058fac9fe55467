/*
 * Runnable whose stored object must match the action code. For 0 it is cast to MRAIDWebViewClient
 * and passed to a; otherwise it is cast to MRAIDView and closed. A mismatch throws
 * ClassCastException.
 */
package net.pubnative.lite.sdk.mraid;

public final class e implements Runnable {
    public final int b;
    public final Object c;


    public e(Object view, int action) {
        this.b = action;
        this.c = view;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                MRAIDView.MRAIDWebViewClient.a((MRAIDView.MRAIDWebViewClient) this.c);
                break;
            default:
                ((MRAIDView) this.c).close();
        }
    }
}
