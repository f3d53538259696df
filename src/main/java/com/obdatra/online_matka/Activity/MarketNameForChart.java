/*
 * Lists the market names from the results call for the session's user, so that a chart can be
 * picked per market. The chart type is read from the intent once and handed unchanged to the
 * adapter along with the rows. The adapter is set only when the call succeeded and the status is
 * exactly "success".
 */
package com.obdatra.online_matka.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.online_matka.Adapters.MarketNameForChartAdapter;
import com.obdatra.online_matka.MVC.GetMarketResult.MarketResultModel;
import com.obdatra.online_matka.R;
import com.obdatra.online_matka.Utility.session.Session;
import com.obdatra.online_matka.api.RestClientMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The market names of the results, for a chart; the "VAL" extra is the chart type ("1" panel, "2" jodi). */
public class MarketNameForChart extends AppCompatActivity {
    RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // This is final so the callback can use it. A missing extra gives null, which goes to the
        // adapter as is.
        final String type = getIntent().getStringExtra("VAL");
        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        RestClientMain.getApiServices().getResult(new Session(this).getUserId()).enqueue(new Callback<MarketResultModel>() {
            @Override
            public void onResponse(Call<MarketResultModel> call, Response<MarketResultModel> response) {
                if (response.isSuccessful() && response.body().getStatus().equals("success")) {
                    list.setAdapter(new MarketNameForChartAdapter(MarketNameForChart.this, response.body().getData(), type));
                }
            }

            @Override
            public void onFailure(Call<MarketResultModel> call, Throwable t) {
            }
        });
    }
}
