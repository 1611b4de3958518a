/*
 * Fills row_unit cards for a list of Unit objects, each with a name, level counts, a pie chart and
 * a download button. Counts start from the unit's stored floats and are replaced by countLevel's
 * tallies of levels A to D whenever the unit's detail map is non-empty. The category string, fixed
 * per adapter, chooses between four slices labelled as scopes ("OHRP") and three slices where A
 * and B merge into Normal. Tapping a slice maps its index back to a level, filters the details
 * through toArrayList and starts DetailActivity with a title and that list.
 */
package id.fensalin.pdmlontar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.UnitViewHolder> {

    private ArrayList<Unit> dataList;
    private Context context;
    /**
     * Fixed for the adapter's life; onBindViewHolder compares it exactly with "OHRP", so it must
     * not be null.
     */
    private String category;

    public UnitAdapter(ArrayList<Unit> dataList, Context context, String category) {
        this.dataList = dataList;
        this.context = context;
        this.category = category;
    }

    public class UnitViewHolder extends RecyclerView.ViewHolder {

        TextView unitName, textView;
        PieChart pieChart;
        Button btnDownload;

        /**
         * Made visible only for "OHRP" and never hidden in this class, so in other categories it
         * keeps the layout's own visibility.
         */
        LinearLayout llKocak;

        CardView cardView;

        TextView txtScope1, txtScope2, txtScope3, txtScope4;

        TextView txtJmlScope2;

        TextView txtJmlNormal, txtJmlWarning, txtJmlDanger;

        /**
         * Looks up every view once per inflated row so binding does not search the hierarchy
         * again.
         */
        public UnitViewHolder(View itemView) {
            super(itemView);
            unitName = itemView.findViewById(R.id.unitName);
            pieChart = itemView.findViewById(R.id.piechart);
            textView = itemView.findViewById(R.id.txtKeterangan);
            cardView = itemView.findViewById(R.id.cvUnit);

            llKocak = itemView.findViewById(R.id.llKocak);

            txtScope1 = itemView.findViewById(R.id.scope1);
            txtScope2 = itemView.findViewById(R.id.scope2);
            txtScope3 = itemView.findViewById(R.id.scope3);
            txtScope4 = itemView.findViewById(R.id.scope4);

            txtJmlScope2 = itemView.findViewById(R.id.txtJmlScope2);

            txtJmlNormal = itemView.findViewById(R.id.txtJmlNormal);
            txtJmlWarning = itemView.findViewById(R.id.txtJmlWarning);
            txtJmlDanger = itemView.findViewById(R.id.txtJmlDanger);

            btnDownload = itemView.findViewById(R.id.btnDownload);
        }
    }

    @Override
    public UnitViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_unit, viewGroup, false);

        return new UnitViewHolder(row);
    }

    @Override
    public void onBindViewHolder(UnitViewHolder unitViewHolder, final int position) {

        // The listener reads the unit at click time by the position captured at bind; the unit's
        // key must be set, or toLowerCase throws.
        unitViewHolder.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String nama = dataList.get(position).getKey().toLowerCase();

                String url = "http://files.example/uploads/"+nama+".xlsx";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                // NEW_TASK lets the intent start from a context that is not an Activity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(i);
            }
        });

        unitViewHolder.unitName.setText(dataList.get(position).getNama());

        // Stored counts are the fallback when the unit has no detail entries.
        float aNormal = dataList.get(position).getNormal();
        float aWarning = dataList.get(position).getWarning();
        float aDanger = dataList.get(position).getDanger();

        // Level B has no stored count; only the counts from detail give it one.
        float aScope2 = 0;

        final Unit activeUnit = dataList.get(position);

        // A null map and an empty map both keep the stored counts. Example: details with levels A,
        // A, B and D give 2, 1, 0 and 1, replacing whatever was stored.
        if (dataList.get(position).getDetail() != null){
            if (!dataList.get(position).getDetail().isEmpty()){

                ArrayList<Float> value = countLevel(dataList.get(position).getDetail());

                // countLevel's list is ordered A, B, C, D, so indexes 0 to 3 feed Normal, level B,
                // Warning and Danger.
                aNormal = value.get(0);
                aScope2 = value.get(1);
                aWarning = value.get(2);
                aDanger = value.get(3);
            }
        }

        // Math.round turns stored fractions into whole counts, e.g. 2.5 becomes 3; counts from
        // countLevel are already whole.
        Integer normal = Math.round(aNormal);
        Integer warning = Math.round(aWarning);
        Integer danger = Math.round(aDanger);

        Integer scope2 = Math.round(aScope2);

        // Only this category shows the separate level-B count and relabels the four scope text
        // rows.
        if (category.equals("OHRP")) {
            unitViewHolder.llKocak.setVisibility(View.VISIBLE);

            unitViewHolder.txtJmlScope2.setText(String.valueOf(scope2));

            unitViewHolder.txtScope1.setText("Scope 1 :");
            unitViewHolder.txtScope2.setText("Scope 2 :");
            unitViewHolder.txtScope3.setText("Scope 3 :");
            unitViewHolder.txtScope4.setText("Scope 4 :");

        }

        // The Normal total adds the level-B count, so A=2 and B=1 shows 3.
        unitViewHolder.txtJmlNormal.setText(String.valueOf(normal + scope2));
        unitViewHolder.txtJmlWarning.setText(String.valueOf(warning));
        unitViewHolder.txtJmlDanger.setText(String.valueOf(danger));

        PieChart pieChart = unitViewHolder.pieChart;

        // Slices are shown as percentages, with the text formatted by CustomPercentFormatter
        // below.
        pieChart.setUsePercentValues(true);

        ArrayList<Entry> yValues = new ArrayList<>();

        // Each Entry's second argument is its slice index, which must match the label at the same
        // place in xValues, the colour at the same place in colors, and the case in the slice-tap
        // switch.
        if (category.equals("OHRP")) {
            yValues.add(new Entry(aNormal, 0));
            yValues.add(new Entry(aScope2, 1));
            yValues.add(new Entry(aWarning, 2));
            yValues.add(new Entry(aDanger, 3));
        } else {
            // Outside OHRP levels A and B form a single Normal slice, so A=2, B=1, C=0, D=1 gives
            // slices 3, 0 and 1.
            yValues.add(new Entry(aNormal + aScope2, 0));
            yValues.add(new Entry(aWarning, 1));
            yValues.add(new Entry(aDanger, 2));
        }

        PieDataSet dataSet = new PieDataSet(yValues, null);

        ArrayList<String> xValues = new ArrayList<>();

        if (category.equals("OHRP")) {
            xValues.add("SCOPE 1");
            xValues.add("SCOPE 2");
            xValues.add("SCOPE 3");
            xValues.add("SCOPE 4");
        } else {
            // A zero slice gets an empty label so no name is drawn for it; with C=0 the labels are
            // "Normal", "" and "Danger".
            String nL = aNormal + aScope2 == 0 ? "" : "Normal";
            String nW = aWarning == 0 ? "" : "Warning";
            String nD = aDanger == 0 ? "" : "Danger";

            xValues.add(nL);
            xValues.add(nW);
            xValues.add(nD);
        }

        Log.i("Y VALS " + dataList.get(position).getNama(), yValues.toString());
        Log.i("X VALS " + dataList.get(position).getNama(), xValues.toString());

        // Labels and values are paired by index, so both lists need the same order and length.
        PieData data = new PieData(xValues, dataSet);

        data.setValueFormatter(new CustomPercentFormatter());
        pieChart.setData(data);

        // An empty description hides the chart's default description text.
        pieChart.setDescription("");


        pieChart.getLegend().setEnabled(false);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleRadius(25f);
        pieChart.setHoleRadius(25f);

        ArrayList<Integer> colors = new ArrayList<>();

        // Colours follow slice order; OHRP adds a first colour for Scope 1, so its last three
        // match the three non-OHRP slices.
        if (category.equals("OHRP")) {
            colors.add(Color.rgb(66, 165, 245));
            colors.add(Color.rgb(102, 187, 106));
            colors.add(Color.rgb(255, 238, 88));
            colors.add(Color.rgb(239, 83, 80));
        } else {
            colors.add(Color.rgb(102, 187, 106));
            colors.add(Color.rgb(255, 238, 88));
            colors.add(Color.rgb(239, 83, 80));
        }

        dataSet.setColors(colors);

        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(13f);

        // Both axes animate over 1400 milliseconds on each bind.
        pieChart.animateXY(1400, 1400);

        Log.i("Tribologi yvalues", yValues.toString());
        Log.i("Tribologi xvalues", xValues.toString());

        // Fires when the user taps a slice; the tapped slice's index decides the level used to
        // filter details.
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

                HashMap<String, Detail> details = activeUnit.getDetail();

                Intent intent = new Intent(context, DetailActivity.class);

                String kategori = "";
                String level = "";

                // Example: outside OHRP a tap on slice 1 gives kategori "Warning" and level C.
                int i = e.getXIndex();

                if (category.equals("OHRP")) {
                    switch (i) {
                        case 0:
                            kategori = "SCOPE 1";
                            level = "A";
                            break;
                        case 1:
                            kategori = "SCOPE 2";
                            level = "B";
                            break;
                        case 2:
                            kategori = "SCOPE 3";
                            level = "C";
                            break;
                        case 3:
                            kategori = "SCOPE 4";
                            level = "D";
                            break;
                    }

                } else {
                    switch (i) {
                        case 0:
                            // The merged slice is requested as level B; toArrayList has the
                            // matching special case.
                            level = "B";
                            kategori = "Normal";
                            break;
                        case 1:
                            level = "C";
                            kategori = "Warning";
                            break;
                        case 2:
                            level = "D";
                            kategori = "Danger";
                            break;
                    }
                }

                Toast.makeText(context, kategori, Toast.LENGTH_SHORT).show();

                // A unit without details gives an empty list.
                ArrayList<Detail> objDetail = toArrayList(activeUnit.getDetail(), level);

                // Example: category "OHRP", unit name "U1" and slice 2 give "OHRP U1 : SCOPE 3".
                String judul = category + " " + activeUnit.getNama() + " : " + kategori;

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("judulDetail", judul);
                // The list goes through the Serializable overload of putExtra, so every Detail in
                // it must be serializable when the intent is delivered.
                intent.putExtra("dataDetail", objDetail);
                context.startActivity(intent);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows.
        if (dataList != null) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns the details whose level equals the given level. contains is used here, while the
     * other checks use equals, so a category merely containing "OHRP" also takes this path.
     * A null hashMap gives an empty list. A detail with a null level is skipped in the first two
     * loops; the last loop catches it, shows the message and skips that entry.
     */
    public ArrayList<Detail> toArrayList(HashMap<String, Detail> hashMap, String level) {
        // Every path returns this list, so callers never get null.
        ArrayList<Detail> detailArrayList = new ArrayList<>();

        if (hashMap == null) {
            return detailArrayList;
        }

        Set<Map.Entry<String, Detail>> set = hashMap.entrySet();

        if (category.contains("OHRP")) {
            for (Map.Entry<String, Detail> pair : set) {
                Detail d = pair.getValue();

                if (level.equals(d.getLevel())) {
                    detailArrayList.add(d);
                }
            }
        } else {
            // Outside OHRP the "Normal" slice covers levels A and B
            if (level.equals("B")) {
                for (Map.Entry<String, Detail> pair : set) {
                    Detail d = pair.getValue();

                    if ("B".equals(d.getLevel()) || "A".equals(d.getLevel())) {
                        detailArrayList.add(d);
                    }
                }
            } else {
                for (Map.Entry<String, Detail> pair : set) {
                    try {
                        Detail d = pair.getValue();

                        if (d.getLevel().equals(level)) {
                            detailArrayList.add(d);
                        }
                    } catch (NullPointerException npe) {
                        Toast.makeText(context, npe.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }


                }
            }
        }

        return detailArrayList;
    }

    /**
     * Tallies the map's details by level into a four-element list [A, B, C, D]; the map must not
     * be null, which onBindViewHolder checks first. Levels other than A to D add to no count, so
     * A, null, X and D give [2, 0, 0, 1].
     */
    public ArrayList<Float> countLevel(HashMap<String, Detail> hashMap) {
        float a, b, c, d;
        a = b = c = d = 0;

        ArrayList<Float> levels;

        levels = new ArrayList<>();

        // Details without a level are counted as level A
        for (Map.Entry<String, Detail> entry : hashMap.entrySet()) {
            String level = entry.getValue().getLevel();

            if (level == null) {
                a++;
                Log.i("LEVEL", entry.getKey());
            } else {
                if (level.equals("A")) {
                    a++;
                }
                else if (level.equals("B")) {
                    b++;
                }
                else if (level.equals("C")) {
                    c++;
                }
                else if (level.equals("D")) {
                    d++;
                }
            }
        }

        // The order is fixed because onBindViewHolder reads the counts by index.
        levels.add(a);
        levels.add(b);
        levels.add(c);
        levels.add(d);

        return levels;
    }

}
