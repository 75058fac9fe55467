// Stand-in for PubMatic's MRAID video player activity and its broadcast receiver (ad SDK, not
// served); only their types are used.
package com.pubmatic.sdk.webrendering.mraid;

import android.app.Activity;
import android.content.BroadcastReceiver;

public class POBVideoPlayerActivity extends Activity {
    public abstract static class POBVideoPlayerBroadcast extends BroadcastReceiver {
    }
}
