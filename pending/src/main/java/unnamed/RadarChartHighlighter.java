/*
 * Maps a touch on a radar chart to an entry. buildEntries places the entry at one x index from
 * each data set at its drawn position, and getHighlight picks the one whose value best fits the
 * touch's distance from the center.
 */
package unnamed;

import java.util.List;

public class RadarChartHighlighter extends PolarHighlighter<RadarChartView> {
    public RadarChartHighlighter(RadarChartView chartView) {
        super(chartView);
    }

    // Picks the highlight whose value is closest to the touch distance from the chart center.
    @Override
    public ChartHighlight getHighlight(int xIndex, float x, float y) {
        List<ChartHighlight> highlights = buildEntries(xIndex);
        // With factor 2, a touch 50 px from the center becomes 25; values 20 and 28 differ from it
        // by 5 and 3, so 28 wins. Ties keep the first, and no data sets gives null.
        float distance = this.chart.distanceToCenter(x, y) / this.chart.getFactor();
        ChartHighlight closest = null;
        float minDistance = Float.MAX_VALUE;
        for (int i = 0; i < highlights.size(); i++) {
            ChartHighlight highlight = highlights.get(i);
            float abs = Math.abs(highlight.getY() - distance);
            if (abs < minDistance) {
                closest = highlight;
                minDistance = abs;
            }
        }
        return closest;
    }

    public List<ChartHighlight> buildEntries(int i) {
        // The entries list is shared, so each call clears and refills what the previous call
        // returned.
        this.entries.clear();
        float phaseX = this.chart.getAnimator().getPhaseX();
        float phaseY = this.chart.getAnimator().getPhaseY();
        float sliceAngle = this.chart.getSliceAngle();
        float factor = this.chart.getFactor();
        ChartPoint point = ChartPoint.obtain(0.0f, 0.0f);
        for (int dataSetIndex = 0; dataSetIndex < this.chart.getData().dataSetCount(); dataSetIndex++) {
            ChartDataSet dataSet = ((ChartData) this.chart.getData()).dataSetAt(dataSetIndex);
            ChartEntry entry = dataSet.entryAt(i);
            float radius = (entry.getValue() - this.chart.getYChartMin()) * factor * phaseY;
            ChartPoint centerOffsets = this.chart.getCenterOffsets();
            float index = i;
            // The single point is overwritten on each pass, so its x and y are copied into the
            // highlight right away.
            ChartUtils.pointOnCircle(centerOffsets, radius, sliceAngle * index * phaseX + this.chart.getRotationAngle(), point);
            ChartHighlight highlight = new ChartHighlight(index, entry.getValue(), point.x, point.y, dataSetIndex, dataSet.getAxis());
            this.entries.add(highlight);
        }
        return this.entries;
    }
}
