/*
 * Turns a consent form's dismissal into a single integer reply on a Flutter method channel result.
 * The reply is the error code when it is 1 to 4, and 0 otherwise. It is sent each time
 * onConsentFormDismissed is called.
 */
package app.guru.platform;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import io.flutter.plugin.common.MethodChannel;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final MethodChannel.Result result;

    public ConsentDismissListener(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        // A null error means the form closed without an error, so ec stays null and the reply is
        // 0.
        Integer ec = formError != null ? formError.getErrorCode() : null;
        // Known error codes are passed on as they are, anything else is reported as 0
        if (ec != null && ec == 1) {
            this.result.success(1);
        } else if (ec != null && ec == 4) {
            this.result.success(4);
        } else if (ec != null && ec == 2) {
            this.result.success(2);
        } else if (ec != null && ec == 3) {
            this.result.success(3);
        } else {
            this.result.success(0);
        }
    }
}
