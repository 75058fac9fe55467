// Stand-in for Pangle's OEM broadcast receiver (ad SDK, not served); only its type is used.
package com.bytedance.sdk.openadsdk.oem;

import android.content.BroadcastReceiver;

public abstract class IPMiBroadcastReceiver extends BroadcastReceiver {
}
