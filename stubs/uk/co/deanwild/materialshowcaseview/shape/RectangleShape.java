// Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview, JitPack only, not served):
// a rectangular highlight with the given bounds.
package uk.co.deanwild.materialshowcaseview.shape;

import android.graphics.Rect;

public class RectangleShape implements Shape {
    private final Rect bounds;

    public RectangleShape(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect getBounds() {
        return bounds;
    }
}
