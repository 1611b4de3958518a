/*
 * Shows a numbered list of strings read live from PDM/Remaks in the Firebase Realtime Database.
 * onCreate sets up the window, the toolbar title, a progress dialog and the RecyclerView, then
 * attaches a value listener. Each data callback turns the children's "remaks" values into a list
 * and hands it to a new RemaksAdapter. Both callbacks close the dialog, and onDestroy detaches the
 * listener from the same path it was added to.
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

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class RemaksActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private DatabaseReference database;
    private ArrayList<String> remaksArrayList;
    private ProgressDialog progressDialog;
    private ValueEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remaks);

        // Lets the window lay out past the screen and system bar bounds; on API 23 and later the
        // status bar switches to dark icons, a flag older versions lack, hence the version check.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText("Remaks");

        // The dialog is not cancelable, so only the read below dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Meload Data");
        progressDialog.setCancelable(false);
        progressDialog.show();

        recyclerView = findViewById(R.id.rvRemaks);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The root reference is kept in a field so onDestroy can reach the same child path and
        // remove the listener.
        database = FirebaseDatabase.getInstance().getReference();

        // This listener stays attached until onDestroy, so every change under PDM/Remaks rebuilds
        // the whole list and replaces the adapter.
        listener = database.child("PDM/Remaks").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                remaksArrayList = new ArrayList<>();

                // Children come in the snapshot's order, which for a plain reference is key order;
                // a child without a "remaks" value adds null.
                for (DataSnapshot remaks : dataSnapshot.getChildren()) {

                    String item = remaks.child("remaks").getValue(String.class);

                    remaksArrayList.add(item);
                }

                RemaksAdapter remaksAdapter = new RemaksAdapter(remaksArrayList);
                recyclerView.setAdapter(remaksAdapter);

                progressDialog.dismiss();
                Log.i("Remaks", remaksArrayList.toString());
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Without this the non-cancelable dialog would stay up after a failed or denied
                // read.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops callbacks that would otherwise touch this activity's views
        // after it is gone.
        database.child("PDM/Remaks").removeEventListener(listener);
    }
}
