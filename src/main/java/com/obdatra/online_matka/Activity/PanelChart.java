package com.obdatra.online_matka.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdatra.online_matka.Utility.session.Session;

/** The chart page of the market chosen in the chart list, from the session's chart URL. */
public class PanelChart extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(new Session(this).getURL());
    }
}
