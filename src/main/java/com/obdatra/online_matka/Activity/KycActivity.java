/*
 * Shows the user ID, first name and mobile number read from the local session, one per line, with
 * no server call. These are the values that the login screen writes on a successful login.
 */
package com.obdatra.online_matka.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdatra.online_matka.R;
import com.obdatra.online_matka.Utility.session.Session;

/** KYC: the user's details that the session holds. */
public class KycActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_page);
        Session session = new Session(this);
        TextView text = findViewById(R.id.page_text);
        text.setText("User ID : " + session.getUserId() + "\nName : " + session.getFirstName()
                + "\nMobile : " + session.getMob());
    }
}
