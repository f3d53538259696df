/*
 * Two chained requests drive the screen: onCreate fetches the dates into the spinner, and each
 * spinner selection fetches that date's bets for the session's user into the list view. The
 * spinner's listener is attached before its adapter exists. An Android spinner reports its first
 * item as selected once it gets a non-empty adapter, so the first date's bets load without a tap.
 * Both answers are shown only when the call succeeded and the status equals "success" exactly,
 * case included.
 */
package com.obdatra.online_matka.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.obdatra.online_matka.MVC.MyDates.DateModel;
import com.obdatra.online_matka.MVC.getHistoryModel.HistoryModel;
import com.obdatra.online_matka.R;
import com.obdatra.online_matka.Utility.session.Session;
import com.obdatra.online_matka.api.RestClientMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Bet history: the dates from the server, and the user's bets on the chosen date. */
public class History extends AppCompatActivity {
    Spinner dates;
    ListView bets;
    Session session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        session = new Session(this);
        dates = findViewById(R.id.dates);
        bets = findViewById(R.id.bets);
        dates.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected item is the date string as the server sent it, and its toString is
                // passed on unchanged as the date parameter.
                loadBets(parent.getItemAtPosition(position).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        RestClientMain.getApiServices().getDates().enqueue(new Callback<DateModel>() {
            @Override
            public void onResponse(Call<DateModel> call, Response<DateModel> response) {
                if (response.isSuccessful() && response.body().getStatus().equals("success")) {
                    dates.setAdapter(new ArrayAdapter<>(History.this, android.R.layout.simple_list_item_1, response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<DateModel> call, Throwable t) {
            }
        });
    }

    /**
     * Requests the user's bets for one date, with an empty string as the third parameter. Every
     * selection starts a new request, and each answer that arrives replaces the list's adapter, so
     * the last one to arrive wins.
     */
    private void loadBets(String date) {
        RestClientMain.getApiServices().bethistory(session.getUserId(), date, "").enqueue(new Callback<HistoryModel>() {
            @Override
            public void onResponse(Call<HistoryModel> call, Response<HistoryModel> response) {
                if (response.isSuccessful() && response.body().getStatus().equals("success")) {
                    // Each row is the data item's toString output, shown in the platform's
                    // one-line list layout.
                    bets.setAdapter(new ArrayAdapter<>(History.this, android.R.layout.simple_list_item_1, response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<HistoryModel> call, Throwable t) {
            }
        });
    }
}
