/*
 * Draws the x-axis labels of a radar chart around its outer edge, one label for each entry of the
 * data set with the most entries. Extras are left undrawn.
 */
package unnamed;

import android.graphics.Canvas;

public class RadarXAxisRenderer extends XAxisRenderer {
    private RadarChart mChart;

    public RadarXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, RadarChart chart) {
        // No transformer is passed, because the label positions are computed from the chart's
        // center, slice angle and factor.
        super(viewPortHandler, xAxis, null);
        this.mChart = chart;
    }

    @Override
    public void drawExtras(Canvas canvas) {
    }

    @Override
    public void drawXLabels(Canvas canvas) {
        if (this.mXAxis.isEnabled() && this.mXAxis.isDrawLabelsEnabled()) {
            float labelRotationAngle = this.mXAxis.getLabelRotationAngle();
            // The label anchor is centred horizontally and sits a quarter of the way down the
            // text.
            MPPointF drawLabelAnchor = MPPointF.getInstance(0.5F, 0.25F);
            this.mAxisLabelPaint.setTypeface(this.mXAxis.getTypeface());
            this.mAxisLabelPaint.setTextSize(this.mXAxis.getTextSize());
            this.mAxisLabelPaint.setColor(this.mXAxis.getTextColor());
            float sliceAngle = this.mChart.getSliceAngle();
            float factor = this.mChart.getFactor();
            MPPointF center = this.mChart.getCenterOffsets();
            MPPointF labelPosition = MPPointF.getInstance(0.0F, 0.0F);

            // Label i sits at angle i times sliceAngle plus the rotation, mod 360, and at radius
            // yRange times factor plus half the rotated label width. With sliceAngle 72 and
            // rotation 270, label 2 lands at (144 + 270) % 360 = 54 degrees.
            for (int i = 0; i < this.mChart.getData().getMaxEntryCountSet().getEntryCount(); i++) {
                String label = this.mXAxis.getValueFormatter().getFormattedValue(i, this.mXAxis);
                Utils.getPosition(center, this.mChart.getYRange() * factor + this.mXAxis.mLabelRotatedWidth / 2.0F,
                        (i * sliceAngle + this.mChart.getRotationAngle()) % 360.0F, labelPosition);
                // The label is lifted by half its rotated height, so that it sits outward from the
                // edge.
                this.drawLabel(canvas, label, labelPosition.x, labelPosition.y - this.mXAxis.mLabelRotatedHeight / 2.0F, drawLabelAnchor, labelRotationAngle);
            }

            // All three points taken from the MPPointF pool in this method go back to the pool
            // once the labels are drawn.
            MPPointF.recycleInstance(center);
            MPPointF.recycleInstance(labelPosition);
            MPPointF.recycleInstance(drawLabelAnchor);
        }
    }
}
