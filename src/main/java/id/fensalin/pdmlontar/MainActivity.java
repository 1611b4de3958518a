/*
 * Home screen: a background ViewFlipper cross-fades between its children, the status bar is made
 * transparent so content draws beneath it, and taps on category buttons or bottom-navigation items
 * start other screens. All seven category buttons share this activity's onClick, which maps the
 * tapped view's id to a title and passes it to bukaCategory; CategoryActivity receives that title
 * as the "title" extra. The bottom navigation opens Overview, RemaksActivity or Top5Activity, or
 * opens CategoryActivity with the title "OHRP".
 */
package id.fensalin.pdmlontar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ViewFlipper;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    BottomNavigationView bottomNavigationView;
    Button btnAssetWellness, btnTribology, btnVibration, btnIRT, btnMCSA, btnPD, btnDGA;
    ImageButton btnOverview;
    ViewFlipper viewFlipper;
    Animation fade_in;
    Animation fade_out;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        /* Viewflipper */
        viewFlipper = findViewById(R.id.bckgrndViewFlipper1);
        // These are the platform's built-in fade animations; using them as the in and out
        // animations makes each flip a cross-fade.
        fade_in = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fade_out = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fade_in);
        viewFlipper.setOutAnimation(fade_out);
        viewFlipper.setAutoStart(true);
        // The interval is in milliseconds, so each child shows for 3.5 seconds; setAutoStart also
        // starts flipping again whenever the view is attached to a window.
        viewFlipper.setFlipInterval(3500);
        viewFlipper.startFlipping();
        /* viewFliper end*/

        /* Membuat translucent status bar */
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT <Build.VERSION_CODES.LOLLIPOP){
            // On KitKat only (API 19 and 20), the translucent-status window flag is what lets
            // content draw under the status bar.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets the layout extend under the
            // status bar while keeping the reported insets steady as the system bars show or hide.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the translucent flag is cleared so the status bar shows the fully
            // transparent colour set next instead of the system's translucent tint.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        /* Membuat translucent status bar end */

        bottomNavigationView = findViewById(R.id.navigation);

        /* Untuk list button masing 2 parameter */
        btnAssetWellness = findViewById(R.id.btnAssetWellness);
        btnAssetWellness.setOnClickListener(this);

        btnTribology = findViewById(R.id.btnTribology);
        btnTribology.setOnClickListener(this);

        btnVibration = findViewById(R.id.btnVibration);
        btnVibration.setOnClickListener(this);

        btnIRT = findViewById(R.id.btnIRT);
        btnMCSA = findViewById(R.id.btnMCSA);
        btnPD = findViewById(R.id.btnPD);
        btnDGA = findViewById(R.id.btnDGA);

        btnIRT.setOnClickListener(this);
        btnMCSA.setOnClickListener(this);
        btnPD.setOnClickListener(this);
        btnDGA.setOnClickListener(this);
        /* Untuk list button masing 2 akhir*/

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                if(menuItem.getItemId() == R.id.navigation_overview){
                    Intent overview = new Intent(getApplicationContext(),Overview.class);
                    startActivity(overview);
                }
                if(menuItem.getItemId() == R.id.navigation_remaks){
                    Intent remark = new Intent(getApplicationContext(),RemaksActivity.class);
                    startActivity(remark);
                }
                if(menuItem.getItemId() == R.id.navigation_top5){
                    Intent top5 = new Intent(getApplicationContext(),Top5Activity.class);
                    startActivity(top5);
                }
                if(menuItem.getItemId() == R.id.navigation_ohrp){
                    Intent ohrp = new Intent(getApplicationContext(),CategoryActivity.class);
                    ohrp.putExtra("title","OHRP");
                    startActivity(ohrp);
                }
                return false;
            }
        });
    }

    /* Method untuk membuat translucent status bar pada activity */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        if (on) {
            layoutParams.flags |= bits;
        } else {
            layoutParams.flags &= ~bits;
        }

        window.setAttributes(layoutParams);
    }

    /**
     * Starts CategoryActivity with the given name as the "title" extra, so the exact spelling
     * passed here is what that screen receives.
     */
    public void bukaCategory(String categoryName){
        Intent moveIntent = new Intent(getApplicationContext(), CategoryActivity.class);
        moveIntent.putExtra("title",categoryName);
        startActivity(moveIntent);
    }

    @Override
    public void onClick(View view) {
        // Each known button id passes a fixed title; an id with no case does nothing.
        switch (view.getId()){
            case R.id.btnAssetWellness:
                bukaCategory("Asset Wellness");
                break;
            case R.id.btnTribology:
                bukaCategory("Tribology");
                break;
            case R.id.btnVibration:
                bukaCategory("Vibration");
                break;
            case R.id.btnIRT:
                bukaCategory("IRT");
                break;
            case R.id.btnMCSA:
                bukaCategory("MCSA");
                break;
            case R.id.btnPD:
                bukaCategory("Partial Discharge");
                break;
            case R.id.btnDGA:
                bukaCategory("Disolve Gas Analisys");
                break;
        }

    }


}
