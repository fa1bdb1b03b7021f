// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven Central does not
// serve. Formats the values drawn on a chart.
package com.github.mikephil.charting.formatter;

public interface IValueFormatter {
}
