/*
 * Opens a deposit page inside a WebView for the amount passed in the "amount" extra, and watches
 * page loads to detect the outcome. initialization sets up the WebView, its client and the API
 * before loadProfile runs. loadProfile fetches the user profile and loads the page only after the
 * profile reply reports success, building the query from session values. The WebViewClient
 * compares each finished URL with two fixed pages, opens the success or failure screen, and closes
 * this one.
 */
package com.obdatra.online_matka.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obdatra.online_matka.Activity.ExtraPages.PayFailuire;
import com.obdatra.online_matka.Activity.ExtraPages.PaySuccess;
import com.obdatra.online_matka.POJO.PojoUserProfile;
import com.obdatra.online_matka.R;
import com.obdatra.online_matka.RetroFit.ApiClient;
import com.obdatra.online_matka.RetroFit.ApiInterface;
import com.obdatra.online_matka.Utility.session.Session;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentMethod extends AppCompatActivity{
    WebView mWebView;
    WebSettings webSettings;
    String amount;
    ApiInterface apiInterface;
    Session session;
    RelativeLayout back;
    WebViewClientImpl webViewClient;

    @Override
    protected void onCreate (Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState) ;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_payment_method);
        session = new Session(this);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // Read once and later placed in the deposit query.
            amount = bundle.getString("amount");
        }
        initialization();
        loadProfile();
    }

    private void loadProfile() {
        apiInterface.model_get_user_profile(session.getUserId()).enqueue(new Callback<PojoUserProfile>() {
            @Override
            public void onResponse(Call<PojoUserProfile> call, Response<PojoUserProfile> response) {
                if (response.isSuccessful()) {
                    // The profile fields are not read here; a "success" status only gates loading
                    // the page.
                    if (response.body().getStatus().equals("success")) {
                        // Amount, first name and mobile pass through Uri.encode so spaces and
                        // symbols survive in the query string.
                        String query = session.getUserId()+"&amount="+Uri.encode(amount)+"&email=player@mail.example&name="+Uri.encode(session.getFirstName())+"&contact="+Uri.encode(session.getMob())+"&getaway=cashfree";
                        String url = "https://pay.example/api/deposit.php?userid="+query;
                        mWebView.loadUrl(url);
                        }
                }
            }

            @Override
            public void onFailure(Call<PojoUserProfile> call, Throwable t) {
                Toast.makeText(PaymentMethod.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private boolean verifyData(String balance) {
        // Compares the amount and the balance as whole numbers. If the amount is larger, it shows
        // a toast and closes the screen.
        if (Integer.valueOf(amount) > Integer.valueOf(balance)) {
            Toast.makeText(this, "You don't have enough balance", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }
        return true;
    }

    private void initialization() {
        mWebView= findViewById(R.id.webview);
        back = findViewById(R.id.back);
        webSettings= mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webViewClient = new WebViewClientImpl(this);
        // The client is attached before any page loads, so every finished navigation reaches the
        // outcome checks.
        mWebView.setWebViewClient(webViewClient);
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    class WebViewClientImpl extends WebViewClient {

        private Activity activity = null;

        public WebViewClientImpl(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load every link itself, so redirects stay in this
            // view and reach onPageFinished.
            return false;
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            Log.d("onPageFinished", "onPageFinished: " + url);
            // Exact string equality. A URL with an extra query string or a different scheme
            // matches neither branch, and the screen stays on that page.
            if (url.equals("http://shop.example/http://shop.example//success.php")) {
                Toast.makeText(activity, "Completed", Toast.LENGTH_SHORT).show();
                // Passes the finished page's title to the success screen under "ORD".
                startActivity(new Intent(PaymentMethod.this, PaySuccess.class).putExtra("ORD", view.getTitle()));
                finish();
            } else if (url.equals("http://shop.example/http://shop.example//failed.php")) {
                Toast.makeText(activity, "Fail", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(PaymentMethod.this, PayFailuire.class));
                finish();
            }
        }
    }
}
