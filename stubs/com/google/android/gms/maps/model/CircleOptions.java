// Stand-in for Google Maps for Android (com.google.android.gms:play-services-maps), which Maven
// Central does not serve. How a Circle is to be added (the app adds none itself).
package com.google.android.gms.maps.model;

public final class CircleOptions {
    public CircleOptions() {
    }
}
