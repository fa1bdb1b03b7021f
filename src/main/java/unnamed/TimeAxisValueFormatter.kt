package unnamed

class TimeAxisValueFormatter(private val time :ArrayList<String>  ) : AxisLabelFormatter {

    override fun getFormattedValue(value: Float, axis: ChartAxis): String {
        // The float is truncated to an index, e.g. 2.7 reads time[2].
        return time[value.toInt()]
    }
}
