// Stand-in for Google Maps for Android (com.google.android.gms:play-services-maps), which Maven
// Central does not serve. Where the camera looks: target, zoom, tilt and bearing.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    /**
     * Keeps target, tilt and bearing as given, and its Builder targets (0,0) by default. The Maps
     * SDK instead rejects a null target and a tilt outside 0 to 90, and wraps bearing into 0 to
     * 360.
     */
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public static final class Builder {
        private LatLng target = new LatLng(0, 0);
        private float zoom;
        private float tilt;
        private float bearing;

        public Builder target(LatLng location) {
            target = location;
            return this;
        }

        public Builder zoom(float value) {
            zoom = value;
            return this;
        }

        public Builder bearing(float value) {
            bearing = value;
            return this;
        }

        public Builder tilt(float value) {
            tilt = value;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, tilt, bearing);
        }
    }
}
