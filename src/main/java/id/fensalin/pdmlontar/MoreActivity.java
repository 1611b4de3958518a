/*
 * "More" screen: the layout is drawn under the status bar and the toolbar title is set to "More".
 * Five cards are wired to onClick, which opens CategoryActivity with the title that matches the
 * tapped card.
 */
package id.fensalin.pdmlontar;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class MoreActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Has room for exactly five cards, one for each card looked up below.
     */
    CardView tombolCv[] = new CardView[5];
    String judulnya;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        /* layout sampai ke bawah status bar, ikon status bar gelap pada android marshmallow ke atas */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        /* batas STATUS BAR*/

        /* Set Data */
        judulnya = "More";


        Toolbar toolbar = findViewById(R.id.toolbar);

        TextView title = findViewById(R.id.toolbar_title);
        title.setText(judulnya);
        /* setDataend */

        tombolCv[0] = findViewById(R.id.cvTribology);
        tombolCv[1] = findViewById(R.id.cvPD);
        tombolCv[2] = findViewById(R.id.cvMCSA);
        tombolCv[3] = findViewById(R.id.cvGas);
        tombolCv[4] = findViewById(R.id.cvAboutUs);

        // Every slot must hold a view found above; a null from findViewById would throw when the
        // listener is set.
        for(int i=0;i<tombolCv.length;i++){
            tombolCv[i].setOnClickListener(this);
        }
    }

    public void bukaCategory(String categoryName){
        Intent moveIntent = new Intent(getApplicationContext(), CategoryActivity.class);
        moveIntent.putExtra("title",categoryName);
        startActivity(moveIntent);
    }

    @Override
    public void onClick(View view) {
        // The card ids map to the same title strings that MainActivity uses, so both screens open
        // CategoryActivity with identical titles.
        switch (view.getId()){
            case R.id.cvTribology:
                bukaCategory("Tribology");
                break;
            case R.id.cvPD:
                bukaCategory("Partial Discharge");
                break;
            case R.id.cvMCSA:
                bukaCategory("MCSA");
                break;
            case R.id.cvGas:
                bukaCategory("Disolve Gas Analisys");
                break;
        }
    }
}
