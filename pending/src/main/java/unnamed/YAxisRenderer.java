/*
 * Draws a value axis laid along the horizontal. Axis values become x pixels through mTrans, and
 * the labels, axis line, zero line and limit lines are placed against the top or bottom of the
 * content rect. getTransformedPositions turns axis entries into pixel x values, which
 * renderAxisLabels passes to drawYLabels. Paths, point arrays and clipping rects are fields reused
 * by each call, so their contents last only until the next call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

/**
 * Renders a y-axis laid out horizontally, with its labels along the top or bottom edge.
 */
public class YAxisRenderer extends AxisRenderer {

    /**
     * drawZeroLine resets this path before use, so old segments never reappear.
     */
    public Path mDrawZeroLinePathBuffer = new Path();

    /**
     * Reset after each limit line, so each drawPath call holds one segment.
     */
    public Path mRenderLimitLinesPathBuffer = new Path();

    /**
     * Holds x0, y0, x1, y1 of one limit line; the x slots become pixels, then the y slots get the
     * content top and bottom.
     */
    public float[] mRenderLimitLinesBuffer = new float[4];

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {

        super(viewPortHandler, yAxis, trans);

        mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Above a 10x vertical scale, unless fully zoomed out, min and max become the values under the
     * content's left and right edges; otherwise they pass through unchanged. Example: a left edge
     * at 20 and a right edge at 80 give a range of 20 to 80, or 80 to 20 when inverted.
     */
    @Override
    public void computeAxis(float min, float max, boolean inverted) {

        // calculate the starting and entry point of the labels (depending on
        // zoom / contentrect bounds)
        if (mViewPortHandler.getScaleY() > 10 && !mViewPortHandler.isFullyZoomedOutY()) {

            PointD p1 = mTrans.getValuesByTouchPoint(mViewPortHandler.contentLeft(),
                    mViewPortHandler.contentTop());
            PointD p2 = mTrans.getValuesByTouchPoint(mViewPortHandler.contentRight(),
                    mViewPortHandler.contentTop());

            if (!inverted) {
                min = (float) p1.x;
                max = (float) p2.x;
            } else {
                min = (float) p2.x;
                max = (float) p1.x;
            }

            // The pooled points go back once their x values are copied.
            PointD.recycleInstance(p1);
            PointD.recycleInstance(p2);
        }

        computeAxisValues(min, max);
    }

    /**
     * Entry i is drawn at x positions[2*i], and every label shares the y value fixedPosition -
     * offset.
     */
    @Override
    public void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {

        mAxisLabelPaint.setTypeface(mYAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        mAxisLabelPaint.setColor(mYAxis.getTextColor());

        // With 5 entries and both flags off, from is 1 and to is 4, so entries 1 to 3 are drawn.
        int from = !mYAxis.isDrawBottomYLabelEntryEnabled() ? 1 : 0;
        int to = mYAxis.isDrawTopYLabelEntryEnabled() ? mYAxis.mEntryCount : mYAxis.mEntryCount - 1;

        for (; from < to; from++) {
            c.drawText(mYAxis.getFormattedLabel(from), positions[from * 2], fixedPosition - offset,
                    mAxisLabelPaint);
        }
    }

    /**
     * Draws a vertical line at the pixel x of value 0. The clip is the content rect widened by the
     * line width, so a line on an edge is not cut in half.
     */
    @Override
    public void drawZeroLine(Canvas c) {

        // restoreToCount with this count drops exactly this clip, leaving the caller's canvas
        // state as it was.
        int clipRestoreCount = c.save();
        mZeroLineClippingRect.set(mViewPortHandler.getContentRect());
        mZeroLineClippingRect.inset(-mYAxis.getZeroLineWidth(), 0.f);

        c.clipRect(mZeroLineClippingRect);

        // draw zero line

        PointD pos = mTrans.getPixelForValues(0f, 0f);

        mZeroLinePaint.setColor(mYAxis.getZeroLineColor());
        mZeroLinePaint.setStrokeWidth(mYAxis.getZeroLineWidth());

        Path zeroLinePath = mDrawZeroLinePathBuffer;
        zeroLinePath.reset();
        zeroLinePath.moveTo((float) pos.x - 1, mViewPortHandler.contentTop());
        zeroLinePath.lineTo((float) pos.x - 1, mViewPortHandler.contentBottom());

        c.drawPath(zeroLinePath, mZeroLinePaint);

        c.restoreToCount(clipRestoreCount);
    }

    /**
     * Applies the same widening for grid lines; the returned rect is a shared field that the next
     * call overwrites.
     */
    @Override
    public RectF getGridClippingRect() {
        mGridClippingRect.set(mViewPortHandler.getContentRect());
        mGridClippingRect.inset(-mAxis.getGridLineWidth(), 0.f);
        return mGridClippingRect;
    }

    /**
     * Puts entry values in the even slots of an interleaved x,y array, then converts the array to
     * pixels in place.
     */
    @Override
    public float[] getTransformedPositions() {

        int length = mGetTransformedPositionsBuffer.length;
        int entryCount = mYAxis.mEntryCount;
        // Reallocated only when the entry count changes: 4 entries need 8 floats, and an existing
        // 8-float buffer is reused.
        if (length != entryCount * 2) {
            mGetTransformedPositionsBuffer = new float[entryCount * 2];
        }
        float[] positions = mGetTransformedPositionsBuffer;

        // only the x values are filled, the y values stay unused
        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = mYAxis.mEntries[i / 2];
        }

        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    /**
     * Appends without resetting p, so the caller decides when to clear it; i should index an x
     * slot.
     */
    @Override
    public Path linePath(Path p, int i, float[] positions) {

        p.moveTo(positions[i], mViewPortHandler.contentTop());
        p.lineTo(positions[i], mViewPortHandler.contentBottom());

        return p;
    }

    @Override
    public void renderAxisLabels(Canvas c) {

        if (mYAxis.isEnabled() && mYAxis.isDrawLabelsEnabled()) {

            float[] positions = getTransformedPositions();

            mAxisLabelPaint.setTypeface(mYAxis.getTypeface());
            mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
            mAxisLabelPaint.setColor(mYAxis.getTextColor());
            mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);

            float baseYOffset = Utils.convertDpToPixel(2.5f);
            // Adding this height below the bottom edge moves the baseline down, so whole labels
            // sit below the content.
            float textHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q");

            YAxis.AxisDependency dependency = mYAxis.getAxisDependency();
            YAxis.YAxisLabelPosition labelPosition = mYAxis.getLabelPosition();

            // With LEFT dependency, labels sit 2.5dp above the content top; otherwise they sit
            // 2.5dp plus one text height below the bottom, for either label position. Example: a
            // top at 100 with a 5px offset gives a baseline of 95, before drawYLabels subtracts
            // the y offset.
            drawYLabels(c,
                    dependency == YAxis.AxisDependency.LEFT
                    ? (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART
                            ? mViewPortHandler.contentTop() : mViewPortHandler.contentTop()) - baseYOffset
                    : (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART
                            ? mViewPortHandler.contentBottom() : mViewPortHandler.contentBottom())
                            + textHeight + baseYOffset,
                    positions, mYAxis.getYOffset());
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {

        if (mYAxis.isEnabled() && mYAxis.isDrawAxisLineEnabled()) {

            mAxisLinePaint.setColor(mYAxis.getAxisLineColor());
            mAxisLinePaint.setStrokeWidth(mYAxis.getAxisLineWidth());

            // LEFT draws the line along the top edge; any other dependency draws it along the
            // bottom.
            if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),
                        mViewPortHandler.contentRight(), mViewPortHandler.contentTop(), mAxisLinePaint);
            } else {
                c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(),
                        mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mAxisLinePaint);
            }
        }
    }

    /**
     * Each enabled limit line gets a vertical line at the pixel x of its value, clipped to the
     * content rect widened by its width, plus an optional label at the chosen corner.
     */
    @Override
    public void renderLimitLines(Canvas c) {

        List<LimitLine> limitLines = mYAxis.getLimitLines();

        if (limitLines != null && limitLines.size() > 0) {

            float[] pts = mRenderLimitLinesBuffer;
            pts[0] = 0;
            pts[1] = 0;
            pts[2] = 0;
            pts[3] = 0;
            Path limitLinePath = mRenderLimitLinesPathBuffer;
            limitLinePath.reset();

            for (int i = 0; i < limitLines.size(); i++) {

                LimitLine limitLine = limitLines.get(i);

                if (limitLine.isEnabled()) {

                    // A save and restore for each line keeps one line's clip from narrowing the
                    // next.
                    int clipRestoreCount = c.save();
                    mLimitLineClippingRect.set(mViewPortHandler.getContentRect());
                    mLimitLineClippingRect.inset(-limitLine.getLineWidth(), 0.f);
                    c.clipRect(mLimitLineClippingRect);

                    pts[0] = limitLine.getLimit();
                    pts[2] = limitLine.getLimit();

                    mTrans.pointValuesToPixel(pts);

                    pts[1] = mViewPortHandler.contentTop();
                    pts[3] = mViewPortHandler.contentBottom();

                    limitLinePath.moveTo(pts[0], pts[1]);
                    limitLinePath.lineTo(pts[2], pts[3]);

                    mLimitLinePaint.setStyle(Paint.Style.STROKE);
                    mLimitLinePaint.setColor(limitLine.getLineColor());
                    mLimitLinePaint.setPathEffect(limitLine.getDashPathEffect());
                    mLimitLinePaint.setStrokeWidth(limitLine.getLineWidth());

                    c.drawPath(limitLinePath, mLimitLinePaint);
                    // Clearing the path stops the next limit line from redrawing this one.
                    limitLinePath.reset();

                    String label = limitLine.getLabel();

                    // draw the label, if there is one
                    if (label != null && !label.equals("")) {

                        mLimitLinePaint.setStyle(limitLine.getTextStyle());
                        // The same paint draws the text, so the dash effect is removed before the
                        // label is drawn.
                        mLimitLinePaint.setPathEffect(null);
                        mLimitLinePaint.setColor(limitLine.getTextColor());
                        mLimitLinePaint.setTypeface(limitLine.getTypeface());
                        mLimitLinePaint.setStrokeWidth(0.5f);
                        mLimitLinePaint.setTextSize(limitLine.getTextSize());

                        // A line width of 1 and an x offset of 4 put the label 5 pixels from the
                        // line.
                        float xOffset = limitLine.getLineWidth() + limitLine.getXOffset();
                        float yOffset = Utils.convertDpToPixel(2f) + limitLine.getYOffset();

                        LimitLine.LimitLabelPosition position = limitLine.getLabelPosition();

                        // Top positions add the text height because text draws from its baseline,
                        // so the label's top sits yOffset below the content top.
                        if (position == LimitLine.LimitLabelPosition.RIGHT_TOP) {

                            float labelLineHeight = Utils.calcTextHeight(mLimitLinePaint, label);
                            mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                            c.drawText(label, pts[0] + xOffset,
                                    mViewPortHandler.contentTop() + yOffset + labelLineHeight, mLimitLinePaint);
                        } else if (position == LimitLine.LimitLabelPosition.RIGHT_BOTTOM) {

                            mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                            c.drawText(label, pts[0] + xOffset,
                                    mViewPortHandler.contentBottom() - yOffset, mLimitLinePaint);
                        } else if (position == LimitLine.LimitLabelPosition.LEFT_TOP) {

                            mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                            float labelLineHeight = Utils.calcTextHeight(mLimitLinePaint, label);
                            c.drawText(label, pts[0] - xOffset,
                                    mViewPortHandler.contentTop() + yOffset + labelLineHeight, mLimitLinePaint);
                        } else {

                            // Every other position right-aligns the label to the left of the line,
                            // yOffset above the content bottom.
                            mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                            c.drawText(label, pts[0] - xOffset,
                                    mViewPortHandler.contentBottom() - yOffset, mLimitLinePaint);
                        }
                    }

                    c.restoreToCount(clipRestoreCount);
                }
            }
        }
    }
}
