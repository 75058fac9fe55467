// Stand-in for a Google Mobile Ads internal class (not served): the checksum listener it is used
// as.
package com.google.android.gms.internal.ads;

import android.content.pm.PackageManager;

public interface zzayc extends PackageManager.OnChecksumsReadyListener {
}
