// Stand-in for MPAndroidChart's Entry (2.x API; the library is served by no registry here): one
// value and the index of the x label it belongs to.
package com.github.mikephil.charting.data;

public class Entry {
    private final float value;
    private final int xIndex;

    public Entry(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return value;
    }

    public int getXIndex() {
        return xIndex;
    }

    @Override
    public String toString() {
        return "Entry{xIndex=" + xIndex + ", value=" + value + "}";
    }
}
