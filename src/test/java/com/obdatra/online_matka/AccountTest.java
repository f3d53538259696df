/*
 * Robolectric tests that tap drawer rows of a logged-in home screen and check each screen started
 * against the seeded user of the backend that AppTest runs. The helper open() builds MainActivity
 * once per test, waits for a row's click listener, clicks it, asserts the started intent's class
 * and builds that activity from the intent. page() and list() poll the main looper through
 * AppTest.waitFor until a server answer has filled a text view or a RecyclerView. The wallet tests
 * drive the WebView client by hand with finished-page URLs to reach the success and failure
 * screens.
 */
package com.obdatra.online_matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.obdatra.online_matka.Activity.ExtraPages.GameRates;
import com.obdatra.online_matka.Activity.ExtraPages.HowToPlay;
import com.obdatra.online_matka.Activity.ExtraPages.PayFailuire;
import com.obdatra.online_matka.Activity.ExtraPages.PaySuccess;
import com.obdatra.online_matka.Activity.ExtraPages.PrivacyPolicy;
import com.obdatra.online_matka.Activity.ExtraPages.RulesActivity;
import com.obdatra.online_matka.Activity.History;
import com.obdatra.online_matka.Activity.KycActivity;
import com.obdatra.online_matka.Activity.MainActivity;
import com.obdatra.online_matka.Activity.MarketNameForChart;
import com.obdatra.online_matka.Activity.PanelChart;
import com.obdatra.online_matka.Activity.PaymentMethod;
import com.obdatra.online_matka.Activity.ProfileActivity;
import com.obdatra.online_matka.Activity.RedeemPointsActivity;
import com.obdatra.online_matka.Activity.TranjectionHistory;
import com.obdatra.online_matka.RetroFit.ApiClient;
import com.obdatra.online_matka.RetroFit.ApiInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/** The drawer's account, history, chart and info rows. */
public class AccountTest extends AppTest {
    /**
     * Built lazily by the first open() of a test and reused after, so a test that opens several
     * rows taps them all on one activity.
     */
    private MainActivity home;

    /** Taps a drawer row of a logged-in home screen once nav_controller.php has wired it; the screen it opens. */
    private <T extends Activity> T open(int row, Class<T> type) {
        // Logging in and starting the home screen happen only here; later calls keep the same
        // activity and session.
        if (home == null) {
            loggedIn();
            home = start(MainActivity.class);
        }
        View v = home.findViewById(row);
        // Clicking before a listener exists would start nothing, and the next line's
        // getComponent() would then fail on a null intent.
        waitFor(v::hasOnClickListeners);
        v.performClick();
        Intent next = nextStarted();
        // The target is checked by class name, so a row that opens the wrong screen fails here,
        // before that screen is built.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Robolectric only records started intents, so the screen is built here from that intent,
        // which carries its extras along.
        return start(type, next);
    }

    private static String page(Activity screen) {
        TextView t = screen.findViewById(R.id.page_text);
        // Polls until page_text is non-empty, so text filled in asynchronously is read only once
        // it shows; a page that stays empty times out after 5 s.
        waitFor(() -> t.length() > 0);
        return t.getText().toString();
    }

    private static String str(int id) {
        // Reads a string resource from the application, so static pages are compared against their
        // own resources.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static RecyclerView list(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.list);
        // Requires both an adapter and at least one attached child, because an adapter can be set
        // before any row has been laid out.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void profileImageAndRowShowTheServersProfile() {
        // The profile image tap is checked only for reaching ProfileActivity; the my_profile row
        // on the same home screen then checks the content.
        open(R.id.profile, ProfileActivity.class);
        // Every expected line comes from the seeded user: name, username, mobile and a balance of
        // 1000.
        assertEquals("Name : Demo Player\nUsername : demo\nMobile : 9000000001\nBalance : 1000",
                page(open(R.id.my_profile, ProfileActivity.class)));
    }

    @Test
    public void walletAmountLoadsThePaymentPageAndItsSuccessPageOpensPaySuccess() {
        RedeemPointsActivity wallet = open(R.id.my_wall, RedeemPointsActivity.class);
        TextView bal = wallet.findViewById(R.id.bal);
        // The balance line fills only after the wallet's server answer, hence the wait before
        // reading it.
        waitFor(() -> bal.length() > 0);
        assertEquals("Balance : 1000", bal.getText().toString());
        ((EditText) wallet.findViewById(R.id.amount)).setText("500");
        // With 500 typed, tapping add must start the payment screen with the amount passed as a
        // string extra.
        wallet.findViewById(R.id.add_points).performClick();
        Intent pay = nextStarted();
        assertEquals("500", pay.getStringExtra("amount"));
        // PaymentMethod loads a deposit URL built from the amount and the user's details; only the
        // loaded URL is checked, since Robolectric renders no page.
        WebView web = start(PaymentMethod.class, pay).findViewById(R.id.webview);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The name is percent-encoded with %20 and the gateway parameter is fixed, so any change
        // in parameter order or encoding breaks this match.
        assertEquals("https://pay.example/api/deposit.php?userid=1&amount=500&email=player@mail.example"
                + "&name=Demo%20Player&contact=9000000001&getaway=cashfree", shadowOf(web).getLastLoadedUrl());
        // onPageFinished is called by hand with a URL ending in success.php, which takes the
        // success branch and starts PaySuccess.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://shop.example/http://shop.example//success.php");
        Intent done = nextStarted();
        assertEquals(PaySuccess.class.getName(), done.getComponent().getClassName());
        // The WebView's title is handed on as the ORD extra and shown under the success heading.
        assertEquals(web.getTitle(), done.getStringExtra("ORD"));
        assertEquals("Payment successful\n" + web.getTitle(), page(start(PaySuccess.class, done)));
    }

    @Test
    public void emptyAmountIsRefusedAndTheFailedPageOpensPayFailure() {
        RedeemPointsActivity wallet = open(R.id.my_wall, RedeemPointsActivity.class);
        // With the amount field left empty, add must set "Enter amount" as the field's error and
        // start nothing.
        wallet.findViewById(R.id.add_points).performClick();
        assertEquals("Enter amount", ((EditText) wallet.findViewById(R.id.amount)).getError().toString());
        assertNull(nextStarted());
        PaymentMethod pay = start(PaymentMethod.class, new Intent().putExtra("amount", "10"));
        WebView web = pay.findViewById(R.id.webview);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // Finishing on the deposit URL itself matches neither branch: nothing is started and the
        // payment screen stays open.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(nextStarted() == null && !pay.isFinishing());
        // A URL ending in failed.php leads to PayFailuire, whose page shows the pay_failed string.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://shop.example/http://shop.example//failed.php");
        assertEquals(PayFailuire.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(str(R.string.pay_failed), page(start(PayFailuire.class)));
    }

    @Test
    public void kycRowShowsTheSessionsDetails() {
        // The expected values match what loggedIn() stored in the session: user id 1, name and
        // mobile.
        assertEquals("User ID : 1\nName : Demo Player\nMobile : 9000000001", page(open(R.id.my_kyc, KycActivity.class)));
    }

    @Test
    public void historyShowsTheDatesAndTheUsersBetsOfTheChosenDate() throws Exception {
        ApiInterface api = ApiClient.getRetrofit().create(ApiInterface.class);
        // A bet placed straight through the API first gives today's history exactly one row.
        assertEquals("1", api.model_place_bet(JsonParser.parseString("{user_id:'1',marketid:'1',market_op_cl:'1',"
                + "BetList:[{betamount:'50',betkey:'5',bettype:'1'}]}").getAsJsonObject()).execute().body().getSuccess());
        History history = open(R.id.my_history, History.class);
        Spinner dates = history.findViewById(R.id.dates);
        ListView bets = history.findViewById(R.id.bets);
        // The bets list gets its adapter only after the history answer, so the counts below are
        // read after it.
        waitFor(() -> bets.getAdapter() != null);
        // The spinner offers seven dates, with today's first and selected.
        assertEquals(7, dates.getCount());
        assertEquals(LocalDate.now().toString(), dates.getSelectedItem());
        assertEquals(1, bets.getCount());
        // The row's text is Bet.toString() of that bet: market name, key 5, amount 50 and type 1.
        assertEquals("Kalyan Open  5  50 (type 1)", bets.getItemAtPosition(0).toString());
        dates.setSelection(1);
        // Choosing the second date reloads the list, and that day holds no bets.
        waitFor(() -> bets.getCount() == 0);
    }

    @Test
    public void transactionRowListsTheUsersTransactions() {
        // The first row shows the first seeded transaction; its amount carries a " + " prefix that
        // the second one lacks.
        RecyclerView list = list(open(R.id.my_transation, TranjectionHistory.class));
        View row = list.getChildAt(0);
        assertEquals("2024-01-15 10:30:00\nORD #1001\n + 1000\nSuccess\n", text(row));
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(list.getChildViewHolder(row), 1); // recycled
        assertEquals("2024-01-16 18:05:00\nORD #1002\n300\nFailed\n", text(row));
    }

    @Test
    public void panelChartOpensTheChartOfTheTappedMarket() {
        RecyclerView markets = list(open(R.id.panelchart, MarketNameForChart.class));
        // The chart list shows the three seeded market names in order.
        assertEquals("Kalyan\nMilan Day\nMain Bazar\n", text(markets));
        // Only the first two markets are tapped; each must open PanelChart for its own market.
        for (int i = 0; i < 2; i++) {
            markets.getChildAt(i).findViewById(R.id.mrktname).performClick();
            Intent chart = nextStarted();
            assertEquals(PanelChart.class.getName(), chart.getComponent().getClassName());
            // The WebView is taken as the first child of the activity's content frame.
            WebView web = (WebView) ((ViewGroup) start(PanelChart.class, chart).findViewById(android.R.id.content)).getChildAt(0);
            // The loaded URL ends in "marketid" plus i + 1, so tap 0 loads marketid1.php and tap 1
            // loads marketid2.php.
            assertEquals("https://matka-charts.example/delhisatta/marketid" + (i + 1) + ".php", shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void jodiChartListTapsDoNothing() {
        // Opened from the jodi chart row, the same list starts nothing when a market name is
        // tapped.
        RecyclerView markets = list(open(R.id.jodichart, MarketNameForChart.class));
        markets.getChildAt(1).findViewById(R.id.mrktname).performClick();
        assertNull(nextStarted());
    }

    @Test
    public void infoRowsAndHomeLinkOpenTheirPages() {
        // Each info row opens a page whose text equals its string resource; the gameRates and
        // gameRat rows both lead to GameRates.
        assertEquals(str(R.string.how_to_play), page(open(R.id.howtoplay, HowToPlay.class)));
        assertEquals(str(R.string.game_rates), page(open(R.id.gameRates, GameRates.class)));
        assertEquals(str(R.string.game_rates), page(open(R.id.gameRat, GameRates.class)));
        assertEquals(str(R.string.privacy_policy), page(open(R.id.privacy_policy, PrivacyPolicy.class)));
        assertEquals(str(R.string.rules), page(open(R.id.ruls, RulesActivity.class)));
    }
}
