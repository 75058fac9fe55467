/*
 * Runnable that, when run, passes the stored view to a static helper. Action code 0 calls
 * MRAIDWebViewClient.b; any other value calls MRAIDView.c.
 */
package net.pubnative.lite.sdk.mraid;

public final class c_2 implements Runnable{
    public final int b;
    public final MRAIDView c;

    public c_2(MRAIDView view, int action) {
        this.b = action;
        this.c = view;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                MRAIDView.MRAIDWebViewClient.b(this.c);
                break;
            default:
                MRAIDView.c(this.c);
        }
    }
}
