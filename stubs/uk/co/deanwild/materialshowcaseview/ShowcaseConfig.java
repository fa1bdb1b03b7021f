// Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview, JitPack only, not served):
// settings shared by every showcase of a sequence.
package uk.co.deanwild.materialshowcaseview;

import uk.co.deanwild.materialshowcaseview.shape.Shape;

public class ShowcaseConfig {
    private Shape shape;
    private long delay;

    public void setShape(Shape shape) {
        this.shape = shape;
    }

    public Shape getShape() {
        return shape;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public long getDelay() {
        return delay;
    }
}
