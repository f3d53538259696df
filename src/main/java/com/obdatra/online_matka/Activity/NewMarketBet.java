/*
 * Loads the markets for the fixed group "7", then the numbers for bet type "2", and hands both
 * lists to a RecyclerView adapter. The calls are chained, so the numbers request starts only after
 * a non-empty market list arrives. When the adapter reports its amounts as a map from number to
 * points, the map is stored in PlacePoint and its total is shown in a toast.
 */
package com.obdatra.online_matka.Activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.online_matka.Adapters.AdapterNewMarketBet;
import com.obdatra.online_matka.MVC.getMarkets.MarketListData;
import com.obdatra.online_matka.MVC.getMarkets.MarketsModel;
import com.obdatra.online_matka.POJO.PojoGetBetNum;
import com.obdatra.online_matka.R;
import com.obdatra.online_matka.RetroFit.ApiClient;
import com.obdatra.online_matka.RetroFit.ApiInterface;
import com.obdatra.online_matka.Utility.session.Session;
import com.obdatra.online_matka.api.RestClientMain;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewMarketBet extends AppCompatActivity {
    AdapterNewMarketBet adapterNewMarketBet;
    RecyclerView recylerNewMarketBet;
    ApiInterface apiInterface;
    Session session;
    String myBal = "100";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_market_bet);
        // The session must exist before getMarketName reads the market ID from it.
        session = new Session(this);

        // initialization must come before the request so that apiInterface and the adapter exist
        // when the callbacks run.
        initialization();
        getMarketName("7");
    }

    private void getMarketName(String belong) {
        RestClientMain.getApiServices().getMarkets(belong, session.getMarketID()).enqueue(new Callback<MarketsModel>() {
            @Override
            public void onResponse(Call<MarketsModel> call, Response<MarketsModel> response) {
                if (response.isSuccessful()) {
                    // Missing or empty data ends the chain here with the server's message, and no
                    // numbers are requested.
                    if (response.body().getData() == null || response.body().getData().isEmpty()) {
                        Toast.makeText(NewMarketBet.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only the first market's mid is read.
                    String mid = response.body().getData().get(0).getMid();
                    marketNumber(mid, response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<MarketsModel> call, Throwable t) {
                Toast.makeText(NewMarketBet.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void marketNumber(String id, final List<MarketListData> data) {
        apiInterface.model_get_bet_num("2").enqueue(new Callback<PojoGetBetNum>() {
            @Override
            public void onResponse(Call<PojoGetBetNum> call, Response<PojoGetBetNum> response) {
                if (response.isSuccessful()) {
                    adapterNewMarketBet.setData(response.body().getData(), data);
                    adapterNewMarketBet.notifyDataSetChanged();
                    // The callback is registered after the data is set, and a new one is set on
                    // each numbers reply.
                    adapterNewMarketBet.setCallback(new com.obdatra.online_matka.Utility.Callback() {
                        @Override
                        public void callback(HashMap<Integer, Integer> dataMap) {
                            // Stores the adapter's map by reference in the static holder.
                            PlacePoint.setBetJantriArray(dataMap);

                            // Keys are recovered by parsing keySet().toString(). For {3=10, 12=25}
                            // this gives "[3, 12]", then "3, 12", then "3" and " 12", which are
                            // trimmed before parsing.
                            String keys[] = dataMap.keySet().toString().replace("[", "").replace("]", "").split(",");

                            int sum = 0;
                            for(String s : keys){
                                // Adds each key's value, so {3=10, 12=25} sums to 35.
                                sum += dataMap.get(Integer.valueOf(s.trim()));
                            }
                            Toast.makeText(NewMarketBet.this, ""+sum, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<PojoGetBetNum> call, Throwable t) {
                Toast.makeText(NewMarketBet.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initialization() {
        recylerNewMarketBet = findViewById(R.id.recylerNewMarketBet);
        recylerNewMarketBet.setLayoutManager(new LinearLayoutManager(this));
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        adapterNewMarketBet = new AdapterNewMarketBet();
        recylerNewMarketBet.setAdapter(adapterNewMarketBet);
    }
}
