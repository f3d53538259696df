/*
 * Shows the fixed how-to-play text from the string resources in the shared one-text page layout.
 * Nothing is fetched or read from the intent.
 */
package com.obdatra.online_matka.Activity.ExtraPages;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdatra.online_matka.R;

public class HowToPlay extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_page);
        ((TextView) findViewById(R.id.page_text)).setText(R.string.how_to_play);
    }
}
