/*
 * Static pass-throughs to the start and end margin accessors of ViewGroup.MarginLayoutParams; the
 * private constructor keeps the class from being instantiated.
 */
package unnamed;

import android.view.ViewGroup;

public final class MarginLayoutParamsHelper {
    private MarginLayoutParamsHelper() {
    }

    public static int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.getMarginStart();
    }

    public static int getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.getMarginEnd();
    }

    /**
     * Start and end margins are relative and resolve to left or right by layout direction, so
     * setting them differs from setting leftMargin.
     */
    public static void setMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams, int margin) {
        marginLayoutParams.setMarginStart(margin);
    }

    public static void setMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams, int margin) {
        marginLayoutParams.setMarginEnd(margin);
    }
}
