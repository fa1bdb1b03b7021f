// Stand-in for Google Maps for Android (com.google.android.gms:play-services-maps), which Maven
// Central does not serve. Nothing to set up here.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static int initialize(Context context) {
        return 0;
    }
}
