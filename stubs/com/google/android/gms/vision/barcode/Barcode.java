// Stand-in for Mobile Vision (com.google.android.gms:play-services-vision), which Maven Central
// does not serve. A barcode found in a frame: its value, format and corners.
package com.google.android.gms.vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * The library's Barcode also has parsed-content fields such as url, email and phone, and
 * valueFormat constants; this stub keeps only the format, the values and the corners.
 */
public class Barcode {
    public static final int ALL_FORMATS = 0;
    public static final int CODE_128 = 1;
    public static final int CODE_39 = 2;
    public static final int EAN_13 = 32;
    public static final int QR_CODE = 256;

    public int format;
    public int valueFormat;
    public String rawValue;
    public String displayValue;
    public Point[] cornerPoints = new Point[0];

    public Barcode() {
    }

    public Barcode(int format, String rawValue, String displayValue, Point[] cornerPoints) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.cornerPoints = cornerPoints;
    }

    public Rect getBoundingBox() {
        if (cornerPoints == null || cornerPoints.length == 0) {
            return new Rect();
        }
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (Point p : cornerPoints) {
            left = Math.min(left, p.x);
            top = Math.min(top, p.y);
            right = Math.max(right, p.x);
            bottom = Math.max(bottom, p.y);
        }
        return new Rect(left, top, right, bottom);
    }
}
