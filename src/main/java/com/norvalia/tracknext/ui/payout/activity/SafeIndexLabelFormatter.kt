/*
 * Truncates the axis value to an index into time; any index at or past the end yields "0", so 3.2
 * with three labels gives "0".
 */
package com.norvalia.tracknext.ui.payout.activity

import java.util.ArrayList

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class SafeIndexLabelFormatter(val time: ArrayList<String>) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        val index = value.toInt()
        return if (index < time.size) time[index] else "0"
    }
}
