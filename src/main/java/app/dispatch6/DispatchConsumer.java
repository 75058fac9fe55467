/*
 * Packs several unrelated callbacks into one Consumer class. The int fixed at construction chooses
 * which action accept runs on its argument. Each branch casts the argument to the type it expects,
 * so passing a different type throws ClassCastException. Types 0, 1 and 7 pass a DiRegistry to
 * static methods, and 5 and 6 pass a ParseError to parser statics. Types 2, 3 and 4 invoke
 * delegate or MRAID callback methods, and any other value treats the argument as a
 * VastElementPresenter.
 */
package app.dispatch6;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class DispatchConsumer implements Consumer {
    /**
     * Set once in the constructor and read on every accept, so one instance always performs the
     * same action.
     */
    public final int type;

    public DispatchConsumer(int dispatchType) {
        this.type = dispatchType;
    }

    @Override
    public final void accept(Object obj) {
        // For example, new DispatchConsumer(4).accept(callback) calls
        // callback.processLoadCompleted().
        switch (this.type) {
            case 0: {
                DiRegistry registry = (DiRegistry) obj;
                MvvmCommonInterface.f(registry);
                break;
            }
            case 1: {
                DiRegistry registry2 = (DiRegistry) obj;
                RichMediaLightModuleInterface.m(registry2);
                break;
            }
            case 2: {
                InterstitialAdBaseDelegate delegate = (InterstitialAdBaseDelegate) obj;
                delegate.onActivityFinishing();
                break;
            }
            case 3: {
                MraidInteractor.Callback callback = (MraidInteractor.Callback) obj;
                callback.processVisibilityParamsCheck();
                break;
            }
            case 4: {
                MraidInteractor.Callback callback2 = (MraidInteractor.Callback) obj;
                callback2.processLoadCompleted();
                break;
            }
            case 5: {
                ParseError parseError = (ParseError) obj;
                CompanionParser.a(parseError);
                break;
            }
            case 6: {
                ParseError parseError2 = (ParseError) obj;
                MediaFileParser.e(parseError2);
                break;
            }
            case 7: {
                DiRegistry registry3 = (DiRegistry) obj;
                DiMacros.p(registry3);
                break;
            }
            // Catches every value outside 0 to 7, including negatives, so a wrong selector still
            // runs the presenter call.
            default: {
                VastElementPresenter presenter = (VastElementPresenter) obj;
                presenter.onContentStartedToLoad();
                break;
            }
        }
    }
}
