// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven Central does not
// serve. A chart axis, handed to axis label formatters.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
}
