// Stand-in for MPAndroidChart's ValueFormatter (2.x API): the text written on a slice for its value.
package com.github.mikephil.charting.formatter;

public interface ValueFormatter {

    String getFormattedValue(float value);
}
