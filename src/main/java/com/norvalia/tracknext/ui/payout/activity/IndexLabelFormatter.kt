/*
 * Turns an axis value into a label by truncating it to an index into time, so 2.9 reads time[2].
 */
package com.norvalia.tracknext.ui.payout.activity

import java.util.ArrayList

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class IndexLabelFormatter(val time: ArrayList<String>) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        return time[value.toInt()]
    }
}
