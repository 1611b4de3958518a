/*
 * Shows the units stored under the database path "PDM/<title>", where the title comes from the
 * launching intent's "title" extra. onCreate shows a progress dialog and attaches a value
 * listener; each snapshot child becomes a Unit tagged with its key, and a new UnitAdapter is set
 * when at least one exists. onPause and onDestroy cancel the dialog if it is still up, and
 * onDestroy detaches the listener from the same path, so judulnya must not change between
 * attaching and removing it.
 */
package id.fensalin.pdmlontar;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class CategoryActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;
    private ArrayList<Unit> unitArrayList;
    private RecyclerView recyclerView;
    private UnitAdapter adapter;
    String judulnya;
    private DatabaseReference database;
    private ValueEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises the default Firebase app before FirebaseDatabase.getInstance is called
        // further down.
        FirebaseApp.initializeApp(this);

        setContentView(R.layout.activity_category);
        // A translucent status bar lets the layout draw under it; dark status-bar icons are set
        // only on API 23 and higher, where that flag exists.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }


        // The title is both the toolbar text and the database path segment, so both always match.
        judulnya = getIntent().getStringExtra("title");
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbar_title = findViewById(R.id.toolbar_title);

        toolbar_title.setText(judulnya);

        // Titles containing "OHRP" reveal the legend block and the toolbar subtitle, which stay
        // hidden otherwise.
        if(judulnya.contains("OHRP")){
            LinearLayout linearLayout = findViewById(R.id.KeteranganOHRP);
            linearLayout.setVisibility(View.VISIBLE);
            TextView textView = findViewById(R.id.toolbar_subtitle);
            textView.setVisibility(View.VISIBLE);
        }
        // The dialog stays up until the first database callback, success or error.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Meload Data");
        progressDialog.show();
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(linearLayoutManager);

        database = FirebaseDatabase.getInstance().getReference();

        // The listener fires once with the current data and again on every change, until
        // onDestroy removes it. Each call rebuilds the list and the adapter from scratch.
        listener = database.child("PDM/"+judulnya).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                TextView textView = findViewById(R.id.txtKosong);
                unitArrayList = new ArrayList<>();

                for (DataSnapshot item : dataSnapshot.getChildren()) {
                    // getValue fills a Unit from the child's fields, but the child's key is not
                    // one of them, so it is set separately on the next line.
                    Unit unit = item.getValue(Unit.class);
                    unit.setKey(item.getKey());
                    unitArrayList.add(unit);
                }

                // The check keeps later change callbacks, and the case where onPause already
                // cancelled the dialog, from dismissing it again.
                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }

                // An empty snapshot leaves the empty-state text and any earlier adapter as they
                // were.
                if(unitArrayList.size() != 0){
                    // The title is handed to the adapter along with the list; a fresh adapter per
                    // callback means the whole list is redrawn on every change.
                    adapter = new UnitAdapter(unitArrayList, getApplicationContext(), judulnya);
                    recyclerView.setAdapter(adapter);

                    // Clearing the empty-state text once data exists hides the placeholder behind
                    // the list.
                    textView.setText("");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Errors are printed and shown in place of the progress dialog.
                System.out.println(databaseError.getDetails() + " " + databaseError.getMessage());
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Leaving the screen before data arrives cancels the dialog, so it is not left attached to
        // a paused window.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal must use the same path as in onCreate, or the listener would keep firing after
        // the activity is gone.
        database.child("PDM/"+judulnya).removeEventListener(listener);
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.cancel();
        }
    }

    /**
     * Replaces unitArrayList with three fixed Units without creating or updating an adapter, so
     * the screen does not change.
     */
    void addData() {
        unitArrayList = new ArrayList<>();
        unitArrayList.add(new Unit("Unit 1", 10.0f, 5.0f, 2.0f));
        unitArrayList.add(new Unit("Unit 2", 40.0f, 35.0f, 30.0f));
        unitArrayList.add(new Unit("Common", 12.0f, 2.0f, 3.0f));
    }
}
