/*
 * Shows the splash layout with the window allowed to extend past the screen limits. After 3000 ms
 * it opens ActivityLogin and finishes itself.
 */
package id.fensalin.pdmlontar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public class splashscreen extends AppCompatActivity {

    /**
     * Kept as a field so onDestroy can cancel the pending callback.
     */
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Open the login screen after a short delay
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getApplicationContext(), ActivityLogin.class);
                startActivity(intent);
                // Removing the splash from the back stack keeps Back on the login screen from
                // returning here.
                finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash before the delay ends opens no login screen.
        handler.removeCallbacksAndMessages(null);
    }
}
