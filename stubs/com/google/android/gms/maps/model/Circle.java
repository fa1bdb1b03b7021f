// Stand-in for Google Maps for Android (com.google.android.gms:play-services-maps), which Maven
// Central does not serve. A Circle kept on the stand-in map until removed.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Circle {
    private final Collection<Object> shapes;
    private boolean visible = true;

    /** Made by the stand-in GoogleMap; remove() takes it out of the map's shapes. */
    public Circle(CircleOptions options, Collection<Object> shapes) {
        this.shapes = shapes;
    }

    public void setVisible(boolean value) {
        visible = value;
    }

    public void remove() {
        synchronized (shapes) {
            shapes.remove(this);
        }
    }
}
