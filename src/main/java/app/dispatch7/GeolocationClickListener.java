/*
 * Carries a geolocation permission callback and origin into a dialog button listener, and passes
 * both, with the dialog and the pressed button, to za.a.
 */
package app.dispatch7;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.za;

public final class GeolocationClickListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationClickListener(String origin, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        za.a(this.callback, this.origin, dialog, which);
    }
}
