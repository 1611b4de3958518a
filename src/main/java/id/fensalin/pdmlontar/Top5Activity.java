/*
 * Shows the entries under PDM/TOP5 as a live list. onCreate prepares the window, the toolbar
 * title, a progress dialog the user can close by touching outside it, and the RecyclerView, then
 * attaches a value listener. Each data change maps every child to a UnitTop5, copies the child's
 * key onto it and gives the list to a new UnitTopAdapter. Both callbacks close the dialog, and
 * onDestroy removes the listener from the same path.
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class Top5Activity extends AppCompatActivity {

    RecyclerView recyclerView;
    DatabaseReference databaseReference;
    ArrayList<UnitTop5> unitTop5ArrayList;
    ProgressDialog progressDialog;
    ValueEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top5);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // The light status bar flag only exists from API 23, so older versions keep the default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText("TOP 5");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Meload Data");
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();

        recyclerView = findViewById(R.id.rvTop5);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Sets up the default Firebase app from this context before FirebaseDatabase.getInstance()
        // asks for it.
        FirebaseApp.initializeApp(this);
        databaseReference = FirebaseDatabase.getInstance().getReference();

        // The listener stays attached until onDestroy, so each change rebuilds the list and
        // replaces the adapter.
        listener = databaseReference.child("PDM/TOP5").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // A fresh list per callback leaves the list held by the previous adapter
                // untouched.
                unitTop5ArrayList = new ArrayList<>();

                for (DataSnapshot unitSnapshot : dataSnapshot.getChildren()){
                    UnitTop5 unitTop5 = unitSnapshot.getValue(UnitTop5.class);

                    // The key is the child's node name rather than part of its value, so it is
                    // copied in separately.
                    unitTop5.setKey(unitSnapshot.getKey());
                    unitTop5ArrayList.add(unitTop5);
                }

                // Top5Activity.this is needed here because a plain this would be the anonymous
                // listener.
                UnitTopAdapter unitTopAdapter = new UnitTopAdapter(unitTop5ArrayList, Top5Activity.this);
                recyclerView.setAdapter(unitTopAdapter);

                progressDialog.dismiss();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the listener keeps firing after the activity is destroyed and touches its
        // views.
        databaseReference.child("PDM/TOP5").removeEventListener(listener);
    }
}
