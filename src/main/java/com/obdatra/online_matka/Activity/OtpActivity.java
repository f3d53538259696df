/*
 * Collects a one-time code from the player and sends it to the server for verification.
 * initialization binds the views and the API before otp() attaches the click handler that needs
 * them. A click runs a local length check first and sends the code only when it passes. A matching
 * reply shows "Verified", and the screen stays open.
 */
package com.obdatra.online_matka.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obdatra.online_matka.POJO.PojoOtp;
import com.obdatra.online_matka.R;
import com.obdatra.online_matka.RetroFit.ApiClient;
import com.obdatra.online_matka.RetroFit.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpActivity extends AppCompatActivity {
    EditText edOtp;
    Button btnVerify;

    ApiInterface apiInterface;
    String otp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_otp);

        // Must run before otp(), because otp() attaches its listener to btnVerify.
        initialization();
        otp();
    }

    private void otp() {
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verifyData()) {
                    otp = edOtp.getText().toString();
                    // The server compares the OTP and answers success only on a match.
                    apiInterface.model_verify("", otp).enqueue(new Callback<PojoOtp>() {
                        @Override
                        public void onResponse(Call<PojoOtp> call, Response<PojoOtp> response) {
                            // A 2xx reply with any other status, or a non-2xx reply, shows nothing
                            // to the player.
                            if (response.isSuccessful() && response.body().getStatus().equals("success")) {
                                Toast.makeText(OtpActivity.this, "Verified", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<PojoOtp> call, Throwable t) {
                            // Only transport failures report an error, using the throwable's
                            // message.
                            Toast.makeText(OtpActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    private boolean verifyData() {
        // Any code shorter than 6 characters is rejected locally, which also covers an empty
        // field. Longer codes pass this check unchanged.
        if (edOtp.getText().toString().isEmpty() || edOtp.getText().toString().length() < 6) {
            edOtp.setError("Invalid");
            edOtp.requestFocus();
            return false;
        }
        return true;
    }

    private void initialization() {
        edOtp = findViewById(R.id.ed_otp);
        btnVerify = findViewById(R.id.submit);
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    }
}
