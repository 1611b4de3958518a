/*
 * Shows the health of units in each category as a list. onCreate shows a progress dialog that
 * cannot be dismissed, then listens to the "PDM/" node of the Firebase Realtime Database. Each
 * snapshot becomes a list of Category objects, each holding the Unit objects found under that
 * category key. Four keys are skipped, the list is handed to a new CategoryAdapter, and the dialog
 * is dismissed. onDestroy detaches the listener kept in the listener field, and setData builds a
 * fixed category list in code.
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
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class Overview extends AppCompatActivity {
    RecyclerView recyclerView;
    ArrayList<Category> categories;
    ProgressDialog progressDialog;
    DatabaseReference databaseReference;
    ValueEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overview);

        /* Layout sampai ke bawah status bar, ikon status bar gelap pada android Marshmallow ke atas */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        /* Membuat toolbar dengan title custom */
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText("Overview");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Meload Data");
        // Because it is not cancellable, the back key and outside taps cannot close it; only
        // onDataChange or onCancelled dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        recyclerView = findViewById(R.id.rvOverview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Initialises the default Firebase app for this context before
        // FirebaseDatabase.getInstance uses it.
        FirebaseApp.initializeApp(this);
        databaseReference = FirebaseDatabase.getInstance().getReference();
        DatabaseReference reference = databaseReference.child("PDM/");

        // A value listener fires once with the current data and again on every change below
        // "PDM/", until onDestroy removes it. Each time, the list and its adapter are rebuilt from
        // scratch.
        listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A new list is built for each snapshot, so categories from earlier updates do not
                // pile up.
                categories = new ArrayList<>();
                for(DataSnapshot categorySnap: dataSnapshot.getChildren()){
                    ArrayList<Unit> unit = new ArrayList<>();

                    String catename = categorySnap.getKey();
                    // These four keys are left out of the list. The match is exact and
                    // case-sensitive, so "Tribology" is kept while "TOP5" is dropped.
                    if(!catename.equals("Asset Wellness") && !catename.equals("OHRP") && !catename.equals("TOP5") && !catename.equals("Remaks")){
                        Log.d("KOCAKI",catename);
                        for(DataSnapshot unitSnap: categorySnap.getChildren()){
                            // Firebase maps each child onto Unit by bean mapping, which needs Unit
                            // to have a no-argument constructor and fields or setters whose names
                            // match the child keys.
                            Unit unitSave = unitSnap.getValue(Unit.class);
                            unit.add(unitSave);
                        }
                        categories.add(new Category(catename,unit));

                        Log.d("KOCAKI",unit.toString());
                    }
                }
                progressDialog.dismiss();

                // A new adapter replaces the old one on every update, so the whole list is rebuilt
                // each time the data changes.
                CategoryAdapter categoryAdapter = new CategoryAdapter(Overview.this,categories);
                recyclerView.setAdapter(categoryAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // When the read fails, for example because permission is denied, the dialog is
                // closed and the database's message is shown briefly; the list keeps whatever it
                // last showed.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener from the same path and with the same object that was added; without
        // this, callbacks would keep arriving and touch this activity's views after it is
        // destroyed.
        databaseReference.child("PDM/").removeEventListener(listener);
    }

    /**
     * Fills the categories field from literal Unit values instead of the database; it does not
     * attach an adapter.
     */
    void setData(){
        categories = new ArrayList<>();
        // make vibration data
        ArrayList<Unit> unit = new ArrayList<>();
        unit.add(new Unit("Unit 1", 34.f,7.f,5.f));
        unit.add(new Unit("Unit 2", 34,9,3));
        unit.add(new Unit("Unit 3", 40,2,4));
        unit.add(new Unit("Common", 19,10,4));
        categories.add(new Category("Vibration",unit));

        // make partial discharge data
        unit = new ArrayList<>();
        unit.add(new Unit("Generator 123", 3,1,0));
        categories.add(new Category("Partial Dishcarge",unit));

        // make mcsa data
        unit = new ArrayList<>();
        unit.add(new Unit("Unit 123 Com", 71,7,0));
        categories.add(new Category("MCSA",unit));

        // make IRT data
        unit = new ArrayList<>();
        unit.add(new Unit("Common", 22,5,0));
        unit.add(new Unit("Unit 3", 43,7,0));
        unit.add(new Unit("Unit 2", 44,2,0));
        unit.add(new Unit("Unit 1", 40,6,0));
        categories.add(new Category("IRT",unit));

        // make tribology data
        unit = new ArrayList<>();
        unit.add(new Unit("Unit 123 COMM", 40,6,0));
        categories.add(new Category("Tribology",unit));

        // make dissolved gas analysis data
        unit = new ArrayList<>();
        unit.add(new Unit("GT-UAT-SST 123", 7,0,0));
        categories.add(new Category("Disolve Gas Anaisys",unit));
    }
}
