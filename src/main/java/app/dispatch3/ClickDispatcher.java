/*
 * Routes a view click to one of eight static handlers, chosen by the type code given at
 * construction. onClick casts the stored target to the type that handler expects and passes it
 * together with the clicked view. A target of the wrong type fails with ClassCastException only
 * when a click arrives, not when the listener is built.
 */
package app.dispatch3;

import android.view.View;

import com.facebook.FacebookButtonBase;
import com.facebook.login.FBLoginSSONoAppDialog;
import com.ogury.ad.internal.d1_2;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;

import kotlin.jvm.functions.Function0;

import net.pubnative.lite.sdk.models.Ad;
import net.pubnative.lite.sdk.models.ContentInfoIconAction;
import net.pubnative.lite.sdk.mraid.MRAIDView;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * Unlike the function wrappers in this package, the constructor takes target first and type
     * second.
     */
    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                d1_2 fragment = (d1_2) this.target;
                d1_2.a(fragment, view);
                break;
            }
            case 1: {
                com.applovin.impl.q_2 dialog = (com.applovin.impl.q_2) this.target;
                com.applovin.impl.q_2.a(dialog, view);
                break;
            }
            case 2: {
                FacebookButtonBase button = (FacebookButtonBase) this.target;
                FacebookButtonBase.a(button, view);
                break;
            }
            case 3: {
                FBLoginSSONoAppDialog dialog = (FBLoginSSONoAppDialog) this.target;
                FBLoginSSONoAppDialog.e(dialog, view);
                break;
            }
            case 4: {
                SmaatoSdkViewDelegate delegate = (SmaatoSdkViewDelegate) this.target;
                SmaatoSdkViewDelegate.b(delegate, view);
                break;
            }
            case 5: {
                // This handler receives the view first and the function second, the reverse of the
                // other branches.
                Function0 action = (Function0) this.target;
                io.bidmachine.rendering.internal.view.privacy.c_2.a(view, action);
                break;
            }
            case 6: {
                ContentInfoIconAction listener = (ContentInfoIconAction) this.target;
                Ad.d(listener, view);
                break;
            }
            // Codes 7 and above, and any negative code, all reach this branch, so the target must
            // then be an MRAIDView.
            default: {
                MRAIDView mraidView = (MRAIDView) this.target;
                MRAIDView.m(mraidView, view);
                break;
            }
        }
    }
}
