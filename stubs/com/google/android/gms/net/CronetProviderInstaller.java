// Stand-in for Google Play services' Cronet provider installer (not served): the install succeeds at once.
package com.google.android.gms.net;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CronetProviderInstaller {
    public static Task<Void> installProvider(Context context) {
        return Tasks.forResult(null);
    }
}
