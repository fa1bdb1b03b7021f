/*
 * Labels a chart axis with the time string at the index given by each value.
 */
package unnamed

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class TimeAxisValueFormatter(private val time :ArrayList<String>  ) : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        // The value is truncated toward zero, so 2.7 reads index 2, and the result must fall
        // inside the list.
        return time[value.toInt()]
    }
}
