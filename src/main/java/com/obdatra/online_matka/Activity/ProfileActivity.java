/*
 * Fetches the user's profile by the session's user id through ApiClient's Retrofit object instead
 * of RestClientMain. It then writes the name, username, mobile and balance into the single text
 * view. Until the answer arrives, or if it fails or its status is not exactly "success", the page
 * keeps whatever text the layout gives it.
 */
package com.obdatra.online_matka.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdatra.online_matka.POJO.PojoUserProfile;
import com.obdatra.online_matka.R;
import com.obdatra.online_matka.RetroFit.ApiClient;
import com.obdatra.online_matka.RetroFit.ApiInterface;
import com.obdatra.online_matka.Utility.session.Session;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The user's profile as the server holds it. */
public class ProfileActivity extends AppCompatActivity {
    TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_page);
        text = findViewById(R.id.page_text);
        // The service interface is created here from ApiClient's Retrofit object on every
        // onCreate.
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        apiInterface.model_get_user_profile(new Session(this).getUserId()).enqueue(new Callback<PojoUserProfile>() {
            @Override
            public void onResponse(Call<PojoUserProfile> call, Response<PojoUserProfile> response) {
                if (response.isSuccessful() && response.body().getStatus().equals("success")) {
                    PojoUserProfile profile = response.body();
                    text.setText("Name : " + profile.getName() + "\nUsername : " + profile.getUsername()
                            + "\nMobile : " + profile.getMobile() + "\nBalance : " + profile.getBalance());
                }
            }

            @Override
            public void onFailure(Call<PojoUserProfile> call, Throwable t) {
            }
        });
    }
}
