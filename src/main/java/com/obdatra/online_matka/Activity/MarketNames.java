/*
 * Shows a two-column grid of markets for the bet type passed in the "ID" extra, requested together
 * with the session's market ID. The list is requested in onCreate and again in onResume, so it
 * refreshes whenever the screen returns to the foreground, and both requests fire on a first
 * launch. Each successful reply rebuilds the adapter before filling it.
 */
package com.obdatra.online_matka.Activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.online_matka.Adapters.AdapterMarketNames;
import com.obdatra.online_matka.MVC.getMarkets.MarketsModel;
import com.obdatra.online_matka.R;
import com.obdatra.online_matka.Utility.session.Session;
import com.obdatra.online_matka.api.RestClientMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarketNames extends AppCompatActivity {
    RecyclerView recyclerMarketNames;
    AdapterMarketNames adapterMarketNames;
    String betType;
    Session session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_names);

        initialization();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Kept in a field so onResume can repeat the request. Without the extra it stays null,
            // and onResume still sends the request with null.
            betType = bundle.getString("ID");
            getMarketName(betType);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMarketName(betType);
    }

    private void getMarketName(final String betType) {
        RestClientMain.getApiServices().getMarkets(betType, session.getMarketID()).enqueue(new Callback<MarketsModel>() {
            @Override
            public void onResponse(Call<MarketsModel> call, Response<MarketsModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        // Re-running initialization creates and attaches a fresh adapter, so data
                        // from an earlier reply is replaced rather than merged.
                        initialization();
                        adapterMarketNames.setData(response.body().getData(), betType);
                        adapterMarketNames.notifyDataSetChanged();
                    } else
                        Toast.makeText(MarketNames.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MarketsModel> call, Throwable t) {
                Toast.makeText(MarketNames.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initialization() {
        session = new Session(this);
        recyclerMarketNames = findViewById(R.id.recyclerMarketNames);
        // Two columns per row.
        recyclerMarketNames.setLayoutManager(new GridLayoutManager(MarketNames.this, 2));
        adapterMarketNames = new AdapterMarketNames();
        recyclerMarketNames.setAdapter(adapterMarketNames);
    }
}
