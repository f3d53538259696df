/*
 * Lets the player place one bet on a single number for the market held in the session, and shows a
 * market header and the current points balance. On creation it starts two separate network calls:
 * one loads the valid numbers for the session's bet type into an autocomplete field, and the other
 * shows the balance. The loaded numbers drive validation, because the add button is shown only
 * while the typed text exactly matches an entry. A click checks the amount and the number, then
 * builds a one-entry bet list and posts it. On success the fields are cleared and the balance is
 * reloaded.
 */
package com.obdatra.online_matka.Activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obdatra.online_matka.MVC.GetuserBal.UserBalModel;
import com.obdatra.online_matka.POJO.PojoGetBetNum;
import com.obdatra.online_matka.POJO.PojoGetBetNumData;
import com.obdatra.online_matka.POJO.PojoPlaceBet;
import com.obdatra.online_matka.R;
import com.obdatra.online_matka.RetroFit.ApiClient;
import com.obdatra.online_matka.RetroFit.ApiInterface;
import com.obdatra.online_matka.Utility.session.Session;
import com.obdatra.online_matka.api.RestClientMain;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MakeBat extends AppCompatActivity {
    Button add_bid;
    EditText bid_amt;
    AutoCompleteTextView bid_number;
    /**
     * Filled by getGamesNumbers and shared by the adapter and the text watcher. Entries are only
     * appended, in the order the server returns them.
     */
    ArrayList<String> numbers = new ArrayList<>();
    ImageView img_check;
    /**
     * Gate read by placeBet. The click handler sets it to true before each call, and placeBet
     * clears it when the amount is below 9.
     */
    boolean flag = true;
    Session session;
    TextView points, bid_details;
    /**
     * Holds the suggestion the user picked; any text edit resets it to null.
     */
    String selected_num;
    ApiInterface apiInterface;
    /**
     * A new dialog is created for each bet attempt, and this field always points at the latest one
     * so the place-bet callbacks can dismiss it.
     */
    private ProgressDialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because Android throws once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_make_bat);
        session = new Session(this);
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        bid_number = findViewById(R.id.bid_number);
        bid_amt = findViewById(R.id.bid_amt);
        img_check = findViewById(R.id.img_check);
        points = findViewById(R.id.points);
        bid_details = findViewById(R.id.bid_details);

        // A session flag of "1" reads as Open; any other value, including an empty one, reads as
        // Close.
        String open_or_close = session.getOpenClose().equalsIgnoreCase("1") ? "Open" : "Close";
        String details = "You are Playing <b>" + session.getMarketName() + "</b> " +
                " </b> " + session.getOpenClose() + "</b> " + open_or_close + "  Market";
        // Html.fromHtml renders the <b> tags, so the market name appears in bold.
        bid_details.setText(Html.fromHtml(details));

        // Both requests run asynchronously and neither waits for the other. The watcher that hides
        // or shows the add button is only attached once the numbers arrive.
        getGamesNumbers();

        loadUserBalance();

        add_bid = findViewById(R.id.add_bid);
        add_bid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String points = bid_amt.getText().toString().trim();
                String bid_num = bid_number.getText().toString().trim();

                // Checks run in order and stop at the first failure: empty amount, then amount
                // under 10, then empty number. For example, amount "5" with number "12" shows only
                // the minimum-coins warning. Integer.parseInt is reached only once the amount is
                // non-empty.
                if (points.equals("")) {
                    // The Snackbar library is configured through static calls, so for each message
                    // with() must come first and show() last.
                    Snackbar.with(MakeBat.this, null);
                    Snackbar.type(Type.WARNING);
                    Snackbar.message("Please enter some coins");
                    Snackbar.duration(Duration.LONG);
                    Snackbar.fillParent(true);
                    Snackbar.textAlign(Align.CENTER);
                    Snackbar.show();
                } else if (Integer.parseInt(points) < 10) {
                    Snackbar.with(MakeBat.this, null);
                    Snackbar.type(Type.WARNING);
                    Snackbar.message("Please enter minimum 10 coins");
                    Snackbar.duration(Duration.LONG);
                    Snackbar.fillParent(true);
                    Snackbar.textAlign(Align.CENTER);
                    Snackbar.show();
                } else if (bid_num.isEmpty()) {
                    Snackbar.with(MakeBat.this, null);
                    Snackbar.type(Type.ERROR);
                    Snackbar.message("Please enter Any number");
                    Snackbar.duration(Duration.LONG);
                    Snackbar.fillParent(true);
                    Snackbar.textAlign(Align.CENTER);
                    Snackbar.show();
                } else {
                    flag = true;
                    placeBet(points, bid_num);
                }
            }
        });
    }

    private void getGamesNumbers() {
        // The request uses the session's bet type, so the suggestions match the kind of bet being
        // placed.
        apiInterface.model_get_bet_num(session.getBetType()).enqueue(new Callback<PojoGetBetNum>() {
            private ArrayAdapter adapter;

            @Override
            public void onResponse(Call<PojoGetBetNum> call, Response<PojoGetBetNum> response) {
                if (response.isSuccessful()) {
                    if (response.body().getData() != null) {
                        List<PojoGetBetNumData> list = response.body().getData();
                        for (int j = 0; j < list.size(); j++) {
                            String val = list.get(j).getVal();
                            numbers.add(val);
                        }
                        adapter = new ArrayAdapter<String>
                                (MakeBat.this, android.R.layout.select_dialog_item, numbers);
                        // A threshold of 1 shows suggestions after the first typed character.
                        bid_number.setThreshold(1);
                        bid_number.setAdapter(adapter);
                        bid_number.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                selected_num = adapter.getItem(position).toString();
                            }
                        });

                        bid_number.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Any edit drops the earlier pick, so selected_num only holds a
                                // value that came straight from the list.
                                selected_num = null;
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Exact string match against the loaded list. If the list holds
                                // "05", typing "5" hides the add button. Clearing the field after
                                // a successful bet also hides it, because the empty string is not
                                // in the list.
                                if (!numbers.contains(s.toString())) {
                                    img_check.setColorFilter(ContextCompat.getColor(MakeBat.this, R.color.themecolor), PorterDuff.Mode.SRC_IN);
                                    img_check.setImageResource(R.drawable.ic_do_not_disturb_black_24dp);
                                    add_bid.setVisibility(View.GONE);
                                } else {
                                    img_check.setColorFilter(ContextCompat.getColor(MakeBat.this, R.color.green), PorterDuff.Mode.SRC_IN);
                                    img_check.setImageResource(R.drawable.ic_done_black_24dp);
                                    add_bid.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    } else {
                        // The HTTP call succeeded but no data came back, so the server's message
                        // is shown and no suggestions are attached.
                        Toast.makeText(MakeBat.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MakeBat.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PojoGetBetNum> call, Throwable t) {
                Toast.makeText(MakeBat.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void placeBet(String points, String bid_num) {
        // A non-cancellable spinner blocks the screen until one of the callbacks below dismisses
        // it.
        progressBar = new ProgressDialog(this);
        progressBar.setTitle("Placing Your Bid \nPlease wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F57C00")));
        progressBar.setCancelable(false);
        progressBar.show();
        // Disabling clicks stops a second bet from being sent while this one is pending. Every
        // callback path turns clicks back on.
        add_bid.setClickable(false);

        JsonObject mainObject = new JsonObject();
        JsonArray array = new JsonArray();

        // The user, market and open/close fields come from the session; the bet itself goes under
        // BetList.
        mainObject.addProperty("user_id", session.getUserId());
        mainObject.addProperty("marketid", session.getMarketID());
        mainObject.addProperty("market_op_cl", session.getOpenClose());

        if (!bid_num.trim().isEmpty() && Integer.parseInt(points) < 9)
            flag = false;

        if (flag) {
            JsonObject object = new JsonObject();
            // With an empty number no BetList is added, but the request is still sent.
            if (!bid_num.trim().isEmpty()) {
                int i = Integer.parseInt(bid_num.trim());
                // For bet type "2", single digits are zero-padded: "7" parses to 7 and is sent as
                // "07", while "12" stays "12". For any other type the parsed value drops leading
                // zeros, so "07" is sent as "7".
                String val = (i < 10 && session.getBetType().equals("2")) ? ("0" + String.valueOf(i)) : String.valueOf(i);

                object.addProperty("betamount", points);
                object.addProperty("betkey", val);
                object.addProperty("bettype", session.getBetType());

                array.add(object);
                mainObject.add("BetList", array);
                Log.d("Response", "placeBet: " + new Gson().toJson(array));
            }

            apiInterface.model_place_bet(mainObject).enqueue(new Callback<PojoPlaceBet>() {
                @Override
                public void onResponse(Call<PojoPlaceBet> call, Response<PojoPlaceBet> response) {
                    if (response.isSuccessful()) {
                        // The server reports the outcome in success, and "1" (any case) counts as
                        // placed.
                        if (response.body().getSuccess().equalsIgnoreCase("1")) {
                            progressBar.dismiss();
                            Toast.makeText(MakeBat.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            add_bid.setClickable(true);
                            // Clearing the number fires the watcher, which hides the add button
                            // until a valid number is typed again.
                            bid_amt.setText("");
                            bid_number.setText("");

                            // Reloads the balance so the label reflects the placed bet.
                            loadUserBalance();
                        } else {
                            // On a server rejection the message is shown and the fields are kept,
                            // so the player can change them and retry.
                            add_bid.setClickable(true);
                            progressBar.dismiss();
                            Toast.makeText(MakeBat.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // A non-2xx reply or a transport failure only restores the button and
                        // dismisses the dialog, with no message.
                        add_bid.setClickable(true);
                        progressBar.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<PojoPlaceBet> call, Throwable t) {
                    add_bid.setClickable(true);
                    progressBar.dismiss();
                }
            });
        } else {
            progressBar.dismiss();
            Toast.makeText(this, "Minimum 10 points on number required", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadUserBalance() {
        RestClientMain.getApiServices().get_user_bal(session.getUserId()).enqueue(new Callback<UserBalModel>() {
            @Override
            public void onResponse(Call<UserBalModel> call, Response<UserBalModel> response) {
                if (response.isSuccessful()) {
                    // Only a "success" status updates the label. Other statuses and failures leave
                    // the previous text in place.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        String balance = "Your" + "<b>" + response.body().getBalance() + "</b>" + " " +
                                " Points Remaining";
                        points.setText(Html.fromHtml(balance));
                    }
                }
            }

            @Override
            public void onFailure(Call<UserBalModel> call, Throwable t) {

            }
        });
    }
}
