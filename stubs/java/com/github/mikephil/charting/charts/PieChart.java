// Stand-in for MPAndroidChart's PieChart (2.x API; the library is served by no registry here). It
// draws one slice per entry, clockwise from the top, sized by its value, in the data set's colours,
// with the hole, each slice's value text and label, and tells its listener which slice a tap hit.
// Animation is not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * This stub extends View directly, unlike MPAndroidChart's PieChart, which comes through the
 * library's chart base classes; only the methods below exist here.
 */
public class PieChart extends View {
    private static final float START_ANGLE = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private PieData data;
    private boolean usePercentValues;
    private String description = "";
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private OnChartValueSelectedListener listener;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDrawHoleEnabled(boolean drawHole) {
        this.drawHole = drawHole;
    }

    /** In percent of the chart's radius. */
    public void setHoleRadius(float holeRadius) {
        this.holeRadius = holeRadius;
    }

    /** In percent of the chart's radius. */
    public void setTransparentCircleRadius(float transparentCircleRadius) {
        this.transparentCircleRadius = transparentCircleRadius;
    }

    /**
     * This stub only redraws at once, while MPAndroidChart animates the chart over the given
     * durations.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.9f;
    }

    private float total(List<Entry> entries) {
        float total = 0;
        for (Entry entry : entries) {
            total += entry.getVal();
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = radius();
        float density = getResources().getDisplayMetrics().density;
        if (data == null) {
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        List<Entry> entries = dataSet.getEntries();
        float total = total(entries);
        if (total <= 0) {
            return;
        }
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = START_ANGLE;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getVal() / total * 360f;
            paint.setColor(dataSet.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(Color.argb(100, 255, 255, 255));
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        paint.setColor(data.getValueTextColor());
        paint.setTextSize(data.getValueTextSize() * density);
        paint.setTextAlign(Paint.Align.CENTER);
        float textRadius = radius * (drawHole ? (1 + holeRadius / 100f) / 2 : 0.6f);
        angle = START_ANGLE;
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            float sweep = entry.getVal() / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2);
            float x = cx + (float) Math.cos(middle) * textRadius, y = cy + (float) Math.sin(middle) * textRadius;
            float value = usePercentValues ? entry.getVal() / total * 100f : entry.getVal();
            canvas.drawText(data.getValueFormatter().getFormattedValue(value), x, y, paint);
            canvas.drawText(data.getXVals().get(entry.getXIndex()), x, y + paint.getTextSize(), paint);
            angle += sweep;
        }
        paint.setTextAlign(Paint.Align.LEFT);
        if (legend.isEnabled()) {
            for (int i = 0; i < entries.size(); i++) {
                paint.setColor(dataSet.getColor(i));
                canvas.drawText(data.getXVals().get(entries.get(i).getXIndex()), 4 * density, getHeight() - (entries.size() - i) * paint.getTextSize(), paint);
            }
        }
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, getWidth() - 4 * density, getHeight() - 4 * density, paint);
    }

    /** A tap inside the ring selects the slice under it; any other tap selects nothing. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || listener == null) {
            return true;
        }
        int index = sliceAt(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f);
        if (index < 0) {
            listener.onNothingSelected();
        } else {
            Entry entry = data.getDataSet().getEntries().get(index);
            listener.onValueSelected(entry, 0, new Highlight(entry.getXIndex()));
        }
        return true;
    }

    private int sliceAt(float dx, float dy) {
        double distance = Math.hypot(dx, dy);
        if (data == null || distance > radius() || (drawHole && distance < radius() * holeRadius / 100f)) {
            return -1;
        }
        List<Entry> entries = data.getDataSet().getEntries();
        float total = total(entries);
        double angle = ((Math.toDegrees(Math.atan2(dy, dx)) - START_ANGLE) % 360 + 360) % 360;
        float end = 0;
        for (int i = 0; i < entries.size(); i++) {
            end += entries.get(i).getVal() / total * 360f;
            if (angle < end) {
                return i;
            }
        }
        return -1;
    }
}
