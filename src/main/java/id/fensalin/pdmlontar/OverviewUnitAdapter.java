/*
 * Draws one pie chart per Unit with MPAndroidChart, showing the shares of normal, warning and
 * danger items. The counts come from the Unit's stored numbers, unless the Unit carries a
 * non-empty detail map; in that case countLevel recounts them from each Detail's level letter.
 * Slices are labelled as percentages and coloured green, yellow and red.
 */
package id.fensalin.pdmlontar;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OverviewUnitAdapter extends RecyclerView.Adapter<OverviewUnitAdapter.OverviewUnitViewHolder>  {

    private ArrayList<Unit> dataList;

    public OverviewUnitAdapter(ArrayList<Unit> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public OverviewUnitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_unit_overview, parent, false);
        return new OverviewUnitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OverviewUnitViewHolder holder, int position) {
        holder.textView.setText(dataList.get(position).getNama());
        float normal = dataList.get(position).getNormal();
        float warning = dataList.get(position).getWarning();
        float danger = dataList.get(position).getDanger();

        // A detail map that is present and not empty overrides the stored counts; for example,
        // levels A, B, C, D and D give normal 2, warning 1 and danger 2.
        if(dataList.get(position).getDetail() != null){
            if(!dataList.get(position).getDetail().isEmpty()){
                ArrayList<Float> level = countLevel(dataList.get(position).getDetail());
                normal = level.get(0);
                warning = level.get(1);
                danger = level.get(2);
            }
        }

        PieChart pieChart = holder.pieChart;

        // Percent mode turns the raw counts into shares of their sum, which PercentFormatter
        // labels with a % sign; for example, counts 3, 1 and 0 show 75% and 25%.
        pieChart.setUsePercentValues(true);


        ArrayList<Entry> yvalues = new ArrayList<>();
        yvalues.add(new Entry(normal,0));
        yvalues.add(new Entry(warning,1));
        // A zero danger count adds no slice and no label, while normal and warning are always
        // added, even when zero. The labels line up with the entries by index: 0 is Normal, 1 is
        // Warning and 2 is Danger.
        if(danger != 0){
            yvalues.add(new Entry(danger,2));
        }


        PieDataSet dataSet = new PieDataSet(yvalues,null);


        ArrayList<String> xValues = new ArrayList<>();
        xValues.add("Normal");
        xValues.add("Warning");
        if(danger != 0){
            xValues.add("Danger");
        }

        // Labels are paired with slices through the index given to each Entry, so xValues must
        // keep the same order as yvalues.
        PieData data = new PieData(xValues,dataSet);
        data.setValueFormatter(new PercentFormatter());
        pieChart.setData(data);
        pieChart.setDescription("");
        pieChart.getLegend().setEnabled(false);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleRadius(25f);
        pieChart.setHoleRadius(25f);

        // Colours go to the slices in order, so green is normal, yellow is warning and red is
        // danger; when there is no danger slice, red is not drawn.
        int[] colors = {
                Color.rgb(102,187,106),
                Color.rgb(255,238,88),
                Color.rgb(239,83,80)
        };
        ArrayList<Integer> cls = new ArrayList<>();
        for (int c: colors) cls.add(c);

        dataSet.setColors(cls);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(12f);
        // Runs a 1.4-second animation on both axes at every bind, so each recycled row animates
        // again as it scrolls into view.
        pieChart.animateXY(1400,1400);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public class OverviewUnitViewHolder extends RecyclerView.ViewHolder {
        PieChart pieChart;
        TextView textView;

        public OverviewUnitViewHolder(@NonNull View itemView) {
            super(itemView);
            pieChart = itemView.findViewById(R.id.pieOverview);
            textView = itemView.findViewById(R.id.txtUnit);
        }
    }

    /**
     * Tallies Detail levels: A and B both count as normal, C as warning and D as danger, and any
     * other letter is ignored. The result is always three floats, in the order normal, warning,
     * danger. Each Detail must have a non-null level.
     */
    public ArrayList<Float> countLevel(HashMap<String,Detail> hashMap){
        float BCount = 0;
        float CCount = 0;
        float DCount = 0;

        for (Map.Entry<String, Detail> entry : hashMap.entrySet()) {
            Detail value = entry.getValue();
            if(value.getLevel().equals("B") || value.getLevel().equals("A")) {
                BCount++;
            } else if(value.getLevel().equals("C")) {
                CCount++;
            } else if(value.getLevel().equals("D")) {
                DCount++;
            }
        }

        ArrayList<Float> level = new ArrayList<>();
        level.add(BCount);
        level.add(CCount);
        level.add(DCount);

        return level;
    }
}
