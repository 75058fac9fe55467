// Stand-in for Firebase Remote Config's config container (not served): built from the stored JSON.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public class b_2 {
    public static b_2 a(JSONObject json) {
        return new b_2();
    }
}
