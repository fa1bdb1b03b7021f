// Stand-in for Google Maps for Android (com.google.android.gms:play-services-maps), which Maven
// Central does not serve. How a polygon is to be added.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the points, holes, clickable flag and stroke and fill settings are kept here; the library's
 * PolygonOptions also has options such as zIndex, visible and geodesic.
 */
public final class PolygonOptions {
    private final List<LatLng> points = new ArrayList<>();
    private final List<List<LatLng>> holes = new ArrayList<>();
    private boolean clickable;
    private int strokeColor = 0xff000000;
    private int fillColor;
    private float strokeWidth = 10f;

    public PolygonOptions() {
    }

    public PolygonOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolygonOptions addAll(Iterable<LatLng> values) {
        for (LatLng p : values) {
            points.add(p);
        }
        return this;
    }

    public PolygonOptions addHole(Iterable<LatLng> values) {
        List<LatLng> hole = new ArrayList<>();
        for (LatLng p : values) {
            hole.add(p);
        }
        holes.add(hole);
        return this;
    }

    public PolygonOptions clickable(boolean value) {
        clickable = value;
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public PolygonOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public List<List<LatLng>> getHoles() {
        return holes;
    }

    public boolean isClickable() {
        return clickable;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
