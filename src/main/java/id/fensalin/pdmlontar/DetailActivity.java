/*
 * Shows a list of Detail records passed in the intent's "dataDetail" extra under the title from
 * "judulDetail". Substrings of the title pick the toolbar colour (only on API 23 and higher) and
 * the adapter: AWDetailAdapter with a live search on description, OHRPDetailAdapter, or
 * DetailAdapter with records sorted by date, newest first. On every edit, filter builds a new
 * subset from the full list and hands it to the adapter, so the full list stays intact and
 * deleting search text brings rows back.
 */
package id.fensalin.pdmlontar;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DetailActivity extends AppCompatActivity {

    private ArrayList<Detail> detailArrayList;
    private RecyclerView recyclerView;
    private String judulDetail;
    private AWDetailAdapter awDetailAdapter;
    private EditText edSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        TextView toolbar_title = findViewById(R.id.toolbar_title);
        judulDetail = getIntent().getStringExtra("judulDetail");
        detailArrayList = (ArrayList<Detail>) getIntent().getSerializableExtra("dataDetail");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar_title.setText(judulDetail);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Below API 23 none of the colours below are applied, and the toolbar keeps its layout
        // colours.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // OHRP titles are tested for "SCOPE 4", "SCOPE 2", "SCOPE 3", then "SCOPE 1"; only the
            // first match applies, and a title with none of them keeps the default toolbar.
            if(judulDetail.contains("OHRP")){
                if(judulDetail.contains("SCOPE 4"))
                {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.Danger));
                    toolbar_title.setTextColor(Color.WHITE);
                }
                else if(judulDetail.contains("SCOPE 2"))
                {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.Normal));
                    toolbar_title.setTextColor(Color.WHITE);
                }
                else if(judulDetail.contains("SCOPE 3"))
                {
                    // On the Warning background the title keeps its default colour and the status
                    // bar gets dark icons instead of white text.
                    toolbar.setBackgroundColor(getResources().getColor(R.color.Warning));
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                else if(judulDetail.contains("SCOPE 1"))
                {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.New));
                    toolbar_title.setTextColor(Color.WHITE);
                }
            }else{
                // Outside OHRP any title without "Danger" or "Normal" falls through to the Warning
                // colours.
                if(judulDetail.contains("Danger")){
                    toolbar.setBackgroundColor(getResources().getColor(R.color.Danger));
                    toolbar_title.setTextColor(Color.WHITE);
                }else if(judulDetail.contains("Normal")){
                    toolbar.setBackgroundColor(getResources().getColor(R.color.Normal));
                    toolbar_title.setTextColor(Color.WHITE);
                }else{
                    toolbar.setBackgroundColor(getResources().getColor(R.color.Warning));
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }

        edSearch = findViewById(R.id.edSearch);
        recyclerView = findViewById(R.id.rvDetail);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // "Asset Wellness" is checked before "OHRP". Only this branch shows the search box and
        // sets the awDetailAdapter field that filter() relies on.
        if(judulDetail.contains("Asset Wellness")){
            awDetailAdapter = new AWDetailAdapter(detailArrayList, this);
            recyclerView.setAdapter(awDetailAdapter);
            edSearch.setVisibility(View.VISIBLE);
            edSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs after every edit, deletions included; an empty query matches every
                    // record whose description is not null.
                    filter(editable.toString());
                }
            });
        }else if(judulDetail.contains("OHRP")){
            OHRPDetailAdapter ohrpDetailAdapter = new OHRPDetailAdapter(detailArrayList, this);
            recyclerView.setAdapter(ohrpDetailAdapter);
        }else{
            // The comparison is reversed (second against first), so later dates come first:
            // 05/03/2020 sorts above 01/03/2020. The intent's list is sorted in place before the
            // adapter gets it.
            Collections.sort(detailArrayList, new Comparator<Detail>() {
                @Override
                public int compare(Detail detail, Detail detail1) {
                    return detail1.getTanggal().compareTo(detail.getTanggal());
                }
            });
            DetailAdapter detailAdapter = new DetailAdapter(detailArrayList, this);
            recyclerView.setAdapter(detailAdapter);
        }

    }

    /**
     * Matches case-insensitively by lower-casing both the description and the query, so "PUMP"
     * finds "Pump A". Records with a null description never appear, even for an empty query.
     */
    public void filter(String s) {

        ArrayList<Detail> filteredList = new ArrayList<>();

        for (Detail item : detailArrayList) {
            if (item.getDescription() != null) {
                if (item.getDescription().toLowerCase().contains(s.toLowerCase())) {
                    filteredList.add(item);
                }
            }
        }

        Log.i("Filtered", filteredList.toString());
        // The adapter gets the new subset list while detailArrayList keeps every record for the
        // next search.
        awDetailAdapter.filterList(filteredList);
    }
}
