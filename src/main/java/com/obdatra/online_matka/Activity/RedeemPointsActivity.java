/*
 * onCreate sets up two independent parts: a click handler that passes the typed amount to
 * PaymentMethod, and a balance request for the session's user that fills the balance label. The
 * amount is passed under the "amount" extra as trimmed text and is never parsed. The balance
 * status check ignores case, unlike the exact "success" checks on the other screens.
 */
package com.obdatra.online_matka.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdatra.online_matka.MVC.GetuserBal.UserBalModel;
import com.obdatra.online_matka.R;
import com.obdatra.online_matka.Utility.session.Session;
import com.obdatra.online_matka.api.RestClientMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The wallet: shows the balance; an amount to add opens PaymentMethod. */
public class RedeemPointsActivity extends AppCompatActivity {
    TextView bal;
    EditText amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_points);
        bal = findViewById(R.id.bal);
        amount = findViewById(R.id.amount);
        findViewById(R.id.add_points).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = amount.getText().toString().trim();
                // Only emptiness after trimming is checked. For example, "  " is refused with an
                // error, while "abc" or "0" opens the payment screen.
                if (value.isEmpty()) {
                    amount.setError("Enter amount");
                    amount.requestFocus();
                } else {
                    startActivity(new Intent(RedeemPointsActivity.this, PaymentMethod.class).putExtra("amount", value));
                }
            }
        });
        RestClientMain.getApiServices().get_user_bal(new Session(this).getUserId()).enqueue(new Callback<UserBalModel>() {
            @Override
            public void onResponse(Call<UserBalModel> call, Response<UserBalModel> response) {
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
                    // The balance text is trimmed before display, so whitespace around the
                    // server's value does not show.
                    bal.setText("Balance : " + response.body().getBalance().trim());
                }
            }

            @Override
            public void onFailure(Call<UserBalModel> call, Throwable t) {
            }
        });
    }
}
