/*
 * Fetches the session user's transactions once in onCreate and shows them in a vertical
 * RecyclerView through TranjectionHistoryAdapter. The adapter is attached only after a successful
 * call whose status is exactly "success". Otherwise, a network failure included, the list stays
 * without an adapter and shows no rows.
 */
package com.obdatra.online_matka.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.online_matka.Adapters.TranjectionHistoryAdapter;
import com.obdatra.online_matka.MVC.TransastionModel.TransationModel;
import com.obdatra.online_matka.R;
import com.obdatra.online_matka.Utility.session.Session;
import com.obdatra.online_matka.api.RestClientMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The user's deposits and withdrawals. */
public class TranjectionHistory extends AppCompatActivity {
    RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The user id comes from a new Session built on this activity.
        RestClientMain.getApiServices().trns(new Session(this).getUserId()).enqueue(new Callback<TransationModel>() {
            @Override
            public void onResponse(Call<TransationModel> call, Response<TransationModel> response) {
                if (response.isSuccessful() && response.body().getStatus().equals("success")) {
                    list.setAdapter(new TranjectionHistoryAdapter(TranjectionHistory.this, response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<TransationModel> call, Throwable t) {
            }
        });
    }
}
