package unnamed

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

/**
 * Formats an axis value as the list entry at its index, or "0" past the end of the list.
 */
class ListAxisValueFormatter(private val items: ArrayList<String>) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        // 3.9 truncates to 3; with three items that shows "0".
        return if (value.toInt() >= 0 && value.toInt() < items.size){ items[value.toInt()] }else{
            "0"
        }

    }


}
