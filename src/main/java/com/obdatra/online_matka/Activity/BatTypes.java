/*
 * Shows the bet types from the server in a vertical list. The request is made once in onCreate.
 * The list is filled from the answer's data only when the HTTP call succeeded and the body's
 * integer success flag is exactly 1.
 */
package com.obdatra.online_matka.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.online_matka.Adapters.NaviAdapter;
import com.obdatra.online_matka.MVC.BatTypeModel.BatTypeModel;
import com.obdatra.online_matka.R;
import com.obdatra.online_matka.api.RestClientMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The bet types for the market chosen on the home screen. A type opens MarketNames, as the drawer
 * list does.
 */
public class BatTypes extends AppCompatActivity {
    RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The request runs asynchronously, so the list has no adapter and shows no rows until it
        // answers. A failed call, or an answer with another success value, leaves it that way.
        RestClientMain.getApiServices().bettype().enqueue(new Callback<BatTypeModel>() {
            @Override
            public void onResponse(Call<BatTypeModel> call, Response<BatTypeModel> response) {
                if (response.isSuccessful() && response.body().getSuccess() == 1) {
                    list.setAdapter(new NaviAdapter(BatTypes.this, response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<BatTypeModel> call, Throwable t) {
            }
        });
    }
}
