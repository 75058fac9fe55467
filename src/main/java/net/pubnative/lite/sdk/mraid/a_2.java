/*
 * Runnable that, when run, passes the stored view to one of two static MRAIDView helpers. Action
 * code 0 selects d; any other value selects f.
 */
package net.pubnative.lite.sdk.mraid;

public final class a_2 implements Runnable{
    public final int b;
    public final MRAIDView c;


    public a_2(MRAIDView view, int action) {
        this.b = action;
        this.c = view;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                MRAIDView.d(this.c);
                break;
            default:
                MRAIDView.f(this.c);
        }
    }


}
