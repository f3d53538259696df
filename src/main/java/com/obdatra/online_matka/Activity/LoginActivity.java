/*
 * Decides at start whether to show the form at all: a session login status of "1" sends the user
 * straight to MainActivity. Otherwise the button validates both fields and sends them to the
 * server. On a success of "1" it writes the user's id, name, mobile, username and login status
 * into the session before opening home. The login status is written last among these, and the next
 * launch's skip-ahead check depends on it.
 */
package com.obdatra.online_matka.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obdatra.online_matka.R;
import com.obdatra.online_matka.Utility.session.Session;
import com.obdatra.online_matka.api.LoginModel;
import com.obdatra.online_matka.api.RestClientMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: logs the user in with username and password and opens the home screen. A session
 * that is already logged in goes straight on to the home screen.
 */
public class LoginActivity extends AppCompatActivity {
    EditText username, password;
    Button login;
    Session session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new Session(this);
        // The constant is on the left, so a null status fails the check instead of throwing.
        if ("1".equals(session.getLoginStatus())) {
            openHome();
            // Returning here skips setContentView, so the form is never built for a logged-in
            // user. openHome's finish closes this screen.
            return;
        }
        setContentView(R.layout.activity_login);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        login = findViewById(R.id.login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed, so a field holding only spaces counts as empty.
                // Username is checked first, so with both fields empty only the username error
                // shows.
                String user = username.getText().toString().trim();
                String pass = password.getText().toString().trim();
                if (user.isEmpty()) {
                    username.setError("Enter username");
                    username.requestFocus();
                } else if (pass.isEmpty()) {
                    password.setError("Enter password");
                    password.requestFocus();
                } else {
                    login(user, pass);
                }
            }
        });
    }

    private void login(String user, String pass) {
        RestClientMain.getApiServices().GetLoginDetails(user, pass).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                if (response.isSuccessful()) {
                    LoginModel body = response.body();
                    if (body.getSuccess().equals("1")) {
                        session.setUserId(body.getUserId());
                        session.setFirstName(body.getName());
                        session.setMob(body.getMobile());
                        // The stored username is the trimmed text typed here, not a value from the
                        // server's answer.
                        session.setUserName(user);
                        session.setLoginStatus("1");
                        openHome();
                    } else {
                        // Any success value other than "1" shows the server's message and keeps
                        // the form open. An unsuccessful HTTP status does nothing visible.
                        Toast.makeText(LoginActivity.this, body.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                // The empty-string prefix turns a null message into the text "null" instead of
                // passing null to the toast.
                Toast.makeText(LoginActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * finish removes the login screen, so Back from the home screen does not return to the form.
     */
    private void openHome() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
