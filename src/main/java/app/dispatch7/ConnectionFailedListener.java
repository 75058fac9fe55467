/*
 * Hands every failed Google API client connection result straight to e6_2.a, keeping no state of
 * its own.
 */
package app.dispatch7;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.e6_2;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    public ConnectionFailedListener() {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        e6_2.a(result);
    }
}
