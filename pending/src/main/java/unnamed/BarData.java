package unnamed;

/**
 * Data object holding the bar data sets of a chart.
 */
public class BarData extends AxisChartData<BarSeries> {

    /**
     * the width of the bars on the x-axis, in values (not pixels)
     */
    private float mBarWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(BarSeries... dataSets) {
        super(dataSets);
    }

    /**
     * Sets the width each bar should have on the x-axis (in values).
     * Default 0.85f
     *
     * @param width
     */
    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /**
     * Groups all data sets this data object holds together by modifying the x-value of
     * their entries.
     * Previously set x-values of entries will be overwritten. Leaves space between bars and groups
     * as specified by the parameters.
     *
     * @param fromX      the starting point on the x-axis where the grouping should begin
     * @param groupSpace the space between groups of bars in values (not pixels)
     * @param barSpace   the space between individual bars in values (not pixels)
     */
    @SuppressWarnings("PointlessArithmeticExpression")
    public void groupBars(float fromX, float groupSpace, float barSpace) {

        int setCount = dataSets.size();

        // Grouping needs at least two sets and throws a RuntimeException for zero or one.
        if (setCount <= 1) {
            throw new RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.");
        }

        // Groups are laid out for as many indices as the longest set has. Shorter sets still
        // reserve their slot in later groups.
        int maxEntryCount = getMaxEntryCountSet().getEntryCount();

        float groupSpaceWidthHalf = groupSpace / 2f;
        float barSpaceHalf = barSpace / 2f;
        float barWidthHalf = mBarWidth / 2f;

        // Example with the default bar width 0.85, barSpace 0.05, groupSpace 0.1 and two sets:
        // (0.85 + 0.05) * 2 + 0.1 = 1.9 per group.
        float interval = getGroupSpace(groupSpace, barSpace);

        for (int i = 0; i < maxEntryCount; i++) {

            float start = fromX;

            fromX += groupSpaceWidthHalf;

            for (BarSeries iSet : this.dataSets) {

                fromX += barSpaceHalf;
                // After adding half the bar space and half the bar width, fromX sits at the bar's
                // center, which becomes its x-value.
                fromX += barWidthHalf;

                if (i < iSet.getEntryCount()) {
                    BarItem barEntry = (BarItem) iSet.getEntryForIndex(i);
                    if (barEntry != null)
                        barEntry.setX(fromX);
                }

                fromX += barWidthHalf;
                fromX += barSpaceHalf;
            }

            fromX += groupSpaceWidthHalf;

            // Float drift is removed here, so each group advances by exactly interval and later
            // groups stay aligned.
            float diff = interval - (fromX - start);

            // correct rounding errors
            if (diff > 0 || diff < 0) fromX += diff;
        }

        // Listeners are notified only once, after every x-value has been overwritten.
        notifyDataChanged();
    }

    /**
     * In case of grouped bars, this method returns the width an individual group of bars takes on
     * the x-axis, in values: the bar width plus the bar space, multiplied by the number of sets,
     * plus the group space.
     *
     * @param groupSpace - the space between groups of bars in values.
     * @param barSpace   - the space in between the bars in values.
     */
    public float getGroupSpace(float groupSpace, float barSpace) {
        // This must match the step used in groupBars, which corrects each group to this width.
        return (mBarWidth + barSpace) * dataSets.size() + groupSpace;
    }
}
