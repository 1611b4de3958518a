// Stand-in for MPAndroidChart's PieData (2.x API): the slices' labels, by x index, with one data set
// and how its values are written.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Keeps the value formatter, colour and size on itself, whereas the library's setters hand them on
 * to each data set.
 */
public class PieData {
    private final List<String> xValues;
    private final PieDataSet dataSet;
    private ValueFormatter valueFormatter = new PercentFormatter();
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 13f;

    public PieData(List<String> xValues, PieDataSet dataSet) {
        this.xValues = xValues;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xValues;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    /** In dp. */
    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }
}
