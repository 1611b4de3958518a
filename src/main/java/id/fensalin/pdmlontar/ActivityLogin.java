/*
 * Compares the typed username and password with fixed literals when the login button is pressed.
 * On a match it opens MainActivity and finishes this screen; otherwise it shows a short toast and
 * stays.
 */
package id.fensalin.pdmlontar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class ActivityLogin extends AppCompatActivity {

    EditText edUsername, edPassword;
    String password, username;
    AppCompatButton btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        edUsername = findViewById(R.id.input_username);
        edPassword = findViewById(R.id.input_password);

        btnLogin = findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are read at click time, so whatever is typed just before the tap is
                // what gets checked.
                username = edUsername.getText().toString();
                password = edPassword.getText().toString();

                if(username.equals("admin") && password.equals("YOUR_PASSWORD")){
                    Intent loginIntent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(loginIntent);
                    // Finishing removes the login screen from the back stack, so pressing back in
                    // MainActivity does not return here.
                    finish();
                }else{
                    Toast.makeText(getApplicationContext(), "Password / Username Salah", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
