/*
 * Holds a chain of widgets along one orientation and measures the room it needs. computeOffset
 * first checks that the first widget fits the orientation. It then combines that widget's
 * dimension, margins and bias, depending on whether its start and end anchors link to the layout's
 * own start and end. findMaxPosition and findMinPosition walk the anchor dependency graph forward
 * and backward.
 */
package unnamed;

import java.util.ArrayList;

public class WidgetChain {
    /**
     * Shared by all chains: each constructor takes the current value as its serial, then
     * increments it.
     */
    public static int instanceCount;
    public int orientation;
    public int serial;
    public boolean hasBarrier = false;
    public int style = 0;
    public Widget first = null;
    public Widget last = null;
    /**
     * Starts empty; the constructor's widget is only recorded as first and last, not added here.
     */
    public ArrayList<Widget> widgets = new ArrayList<>();

    public WidgetChain(Widget widget, int orientation) {
        int i = instanceCount;
        instanceCount = i + 1;
        this.serial = i;
        this.first = widget;
        this.last = widget;
        this.orientation = orientation;
    }

    public void addWidget(Widget widget) {
        this.widgets.add(widget);
        this.last = widget;
    }

    // Offset of the chain along the given orientation, relative to the layout's own start and end anchors.
    public long computeOffset(LayoutState layoutState, int i) {
        // Only the first widget is measured; the widgets list is never read here.
        Widget widget = this.first;
        boolean z = widget instanceof ChainWidget;
        long offset = 0L;
        // Returns 0 when the first widget does not lie along i. A ChainWidget must have that
        // orientation. Otherwise i 0 needs a HorizontalWidget and any other i a VerticalWidget.
        if (z) {
            if (((ChainWidget) widget).orientation != i) {
                return 0L;
            }
        } else if (i == 0) {
            if (!(widget instanceof HorizontalWidget)) {
                return 0L;
            }
        } else if (!(widget instanceof VerticalWidget)) {
            return 0L;
        }
        // i 0 selects the horizontal anchor pair, any other value the vertical one.
        Anchor anchor = (i == 0 ? layoutState.horizontal : layoutState.vertical).start;
        Anchor anchor2 = (i == 0 ? layoutState.horizontal : layoutState.vertical).end;
        boolean startConnected = widget.start.targets.contains(anchor);
        boolean endConnected = this.first.end.targets.contains(anchor2);
        long j = this.first.getDimension();
        long position;
        int endMargin;
        // Both ends are attached, so the result weighs reach in both directions by the owner's
        // bias q.
        if (startConnected && endConnected) {
            long findMaxPosition = findMaxPosition(this.first.start, 0L);
            long findMinPosition = findMinPosition(this.first.end, 0L);
            long j2 = findMaxPosition - j;
            Widget widget4 = this.first;
            int i2 = widget4.end.margin;
            if (j2 >= (-i2)) {
                j2 += i2;
            }
            long j3 = (-findMinPosition) - j;
            int i3 = widget4.start.margin;
            long j4 = j3 - i3;
            if (j4 >= i3) {
                j4 -= i3;
            }
            float q = widget4.owner.getBias(i);
            // When q is 0 or below, offset stays 0. Otherwise offset = j4 / q + j2 / (1 - q): with
            // q 0.5, j4 10 and j2 20 that is 20 + 40 = 60.
            if (q > 0.0f) {
                offset = (long) ((j4 / q) + (j2 / (1.0f - q)));
            }
            // The offset is split by q and 1 - q, each part rounded by adding 0.5 before
            // truncation. With dimension 100, offset 60 and q 0.5, this gives 100 + 30 + 30 = 160,
            // then start margin is added and end margin subtracted.
            long j5 = j + ((long) ((q * offset) + 0.5f)) + ((long) ((offset * (1.0f - q)) + 0.5f));
            Widget widget5 = this.first;
            position = widget5.start.margin + j5;
            endMargin = widget5.end.margin;
        } else {
            // Only the start is attached: take the larger of the furthest forward reach, seeded
            // with the start margin, and start margin plus dimension.
            if (startConnected) {
                Anchor start = this.first.start;
                return Math.max(findMaxPosition(start, start.margin), this.first.start.margin + j);
            }
            // Only the end is attached: mirror of the start case, negating findMinPosition's
            // result because that walk counts downward.
            if (endConnected) {
                Anchor end = this.first.end;
                return Math.max(-findMinPosition(end, end.margin), (-this.first.end.margin) + j);
            }
            // Nothing is attached: start margin plus dimension minus end margin, e.g. 8 + 100 - 8
            // = 100.
            Widget widget3 = this.first;
            position = widget3.start.margin + widget3.getDimension();
            endMargin = this.first.end.margin;
        }
        return position - endMargin;
    }

    /**
     * Depth-first walk returning the smallest position reachable from anchor, where j is anchor's
     * own position. A HelperWidget's anchor stops at j. Dependents on the same widget are skipped,
     * and each other dependent anchor is visited at j plus its margin.
     */
    public final long findMinPosition(Anchor anchor, long j) {
        Widget widget = anchor.widget;
        if (widget instanceof HelperWidget) {
            return j;
        }
        int size = anchor.dependents.size();
        long j2 = j;
        for (int i = 0; i < size; i++) {
            AnchorLink link = anchor.dependents.get(i);
            if (link instanceof Anchor) {
                Anchor anchor2 = (Anchor) link;
                if (anchor2.widget != widget) {
                    j2 = Math.min(j2, findMinPosition(anchor2, anchor2.margin + j));
                }
            }
        }
        // At a widget's end the walk also steps back across the widget to its start at j -
        // dimension. It takes that value minus the start margin as a further candidate.
        if (anchor == widget.end) {
            long j3 = widget.getDimension();
            Anchor anchor3 = widget.start;
            long j4 = j - j3;
            j2 = Math.min(Math.min(j2, findMinPosition(anchor3, j4)), j4 - widget.start.margin);
        }
        return j2;
    }

    /**
     * Mirror of findMinPosition that returns the largest reachable position, stepping forward at a
     * start anchor.
     */
    public final long findMaxPosition(Anchor anchor, long j) {
        Widget widget = anchor.widget;
        if (widget instanceof HelperWidget) {
            return j;
        }
        int size = anchor.dependents.size();
        long j2 = j;
        for (int i = 0; i < size; i++) {
            AnchorLink link = anchor.dependents.get(i);
            if (link instanceof Anchor) {
                Anchor anchor2 = (Anchor) link;
                if (anchor2.widget != widget) {
                    j2 = Math.max(j2, findMaxPosition(anchor2, anchor2.margin + j));
                }
            }
        }
        // From the start, the end sits at j + dimension. That value minus the end margin is also a
        // candidate.
        if (anchor == widget.start) {
            long j3 = widget.getDimension();
            Anchor anchor3 = widget.end;
            long j4 = j + j3;
            j2 = Math.max(Math.max(j2, findMaxPosition(anchor3, j4)), j4 - widget.end.margin);
        }
        return j2;
    }
}
