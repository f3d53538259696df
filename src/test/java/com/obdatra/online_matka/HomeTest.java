/*
 * Robolectric tests of MainActivity against the backend AppTest starts: the results list, bet
 * types, balance, admin info and drawer rows it loads, drawer flags that hide rows and play
 * buttons, refresh by icon and by pull, contact and share intents, log out, double back and push
 * registration. home() logs the seeded user in, starts the screen and waits until the admin mail,
 * balance, results and bet types all show, so each test begins from a loaded screen. One test
 * changes the BackendServer's private nav flags by reflection before the screen starts.
 */
package com.obdatra.online_matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obdatra.online_matka.Activity.LoginActivity;
import com.obdatra.online_matka.Activity.MainActivity;
import com.obdatra.online_matka.Adapters.MarketResultAdapter;
import com.obdatra.online_matka.RetroFit.ApiClient;
import com.obdatra.online_matka.RetroFit.ApiInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

/** The home screen and its drawer. */
public class HomeTest extends AppTest {
    /**
     * Set by home(); shown(), visibility() and results() all read it, so home() runs first in each
     * test that uses them.
     */
    private MainActivity home;

    private void home() {
        loggedIn();
        home = start(MainActivity.class);
        // These parts arrive from separate answers, so waiting on only one would let later asserts
        // race the rest.
        waitFor(() -> shown(R.id.mail).contains("@") && shown(R.id.bal).length() > 0
                && shown(R.id.marketResult).contains("Main Bazar") && shown(R.id.rec_bat_type).contains("Jantri"));
    }

    /**
     * Visible text of a view subtree, one TextView per line, through AppTest.text.
     */
    private String shown(int id) {
        return text(home.findViewById(id));
    }

    private int visibility(int id) {
        return home.findViewById(id).getVisibility();
    }

    private RecyclerView results() {
        return home.findViewById(R.id.marketResult);
    }

    @Test
    public void homeShowsResultsBetTypesBalanceNameDrawerAndAdminInfo() {
        home();
        // First result row: name, play label, open and close times and result digits, after which
        // the next market begins.
        assertTrue(shown(R.id.marketResult), shown(R.id.marketResult).startsWith(
                "Kalyan\nPlay\nOpen Time : 10:00 AM\nClose Time : 12:00 PM\n123-45-690\nMilan Day\n"));
        assertEquals("Single\nJodi\nSingle Panna\nJantri\n", shown(R.id.rec_bat_type));
        assertEquals("1000\n", shown(R.id.bal));
        assertEquals("1000\n", shown(R.id.nav_bal));
        assertEquals("Demo Player\n", shown(R.id.username));
        assertEquals("admin@mail.example\n", shown(R.id.mail));
        assertEquals("Today Notification\n\nWelcome! Results are updated daily after each market closes.\n", shown(R.id.funtext));
        // The play flag "0" is stored in the session from the nav answer, which can land after the
        // views show, so it is polled.
        waitFor(() -> "0".equals(session().getIsPlayAvailable()));
        // With the server's default flags every listed drawer row stays visible, and play shows on
        // the first result.
        for (int id : new int[] {R.id.profile, R.id.my_profile, R.id.withdraw_coins, R.id.my_wall, R.id.fund,
                R.id.my_kyc, R.id.gameRat, R.id.privacy_policy, R.id.my_history, R.id.my_transation}) {
            assertEquals(View.VISIBLE, visibility(id));
        }
        assertEquals(View.VISIBLE, results().getChildAt(0).findViewById(R.id.play).getVisibility());
    }

    @Test
    public void drawerFlagsOfOneHideTheirRowsAndPlay() throws Exception {
        // The stand-in has no call to change its drawer flags: set them all to "1" in its state.
        java.lang.reflect.Field f = BackendServer.class.getDeclaredField("nav");
        // Reflection reaches the server's private nav JsonObject; changing it in place affects
        // every nav reply after.
        f.setAccessible(true);
        JsonObject nav = (JsonObject) f.get(backend);
        // Every flag becomes "1", which must hide the row it controls.
        nav.keySet().forEach(k -> nav.addProperty(k, "1"));
        home();
        int[] rows = {R.id.profile, R.id.my_profile, R.id.withdraw_coins, R.id.my_wall, R.id.my_wallt, R.id.fund,
                R.id.my_kyc, R.id.howtoplay, R.id.gameRates, R.id.gameRat, R.id.privacy_policy, R.id.ruls,
                R.id.my_history, R.id.my_transation};
        // The rows hide only after the nav answer, so the last listed row is polled before all are
        // checked.
        waitFor(() -> visibility(R.id.my_transation) == View.GONE);
        for (int id : rows) {
            assertEquals(View.GONE, visibility(id));
        }
        // Rows built once the flag is stored (as after a refresh) hide play.
        RecyclerView.Adapter<?> old = results().getAdapter();
        // Refresh builds a new results adapter, which now reads the stored flag and hides play on
        // all three rows.
        home.findViewById(R.id.refress).performClick();
        waitFor(() -> results().getAdapter() != old && shown(R.id.marketResult).contains("Kalyan"));
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, results().getChildAt(i).findViewById(R.id.play).getVisibility());
        }
    }

    /** On a first start the results can arrive before the nav call stored the play flag. */
    @Test
    public void playShowsWhileNoFlagIsStored() {
        // Built with a null list and no stored flag, as on a first start before the nav answer.
        MarketResultAdapter rows = new MarketResultAdapter(RuntimeEnvironment.getApplication(), null);
        View row = rows.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.play).getVisibility());
    }

    @Test
    public void refreshIconAndPullReload() throws Exception {
        home();
        // A 100 point bet placed straight through the API lowers the balance from 1000 to 900,
        // which only a reload shows.
        JsonObject bet = JsonParser.parseString("{user_id:'1',marketid:'1',market_op_cl:'open',"
                + "BetList:[{betkey:'5',betamount:'100',bettype:'1'}]}").getAsJsonObject();
        assertEquals("1", ApiClient.getRetrofit().create(ApiInterface.class).model_place_bet(bet).execute().body().getSuccess());
        RecyclerView results = results();
        RecyclerView.Adapter<?> first = results.getAdapter();
        RecyclerView types = home.findViewById(R.id.rec_bat_type);
        RecyclerView.Adapter<?> firstTypes = types.getAdapter();
        // The refresh icon toasts at once, then must replace both adapters and both balance texts.
        home.findViewById(R.id.refress).performClick();
        assertEquals("Redressing Page please wait", toast());
        waitFor(() -> shown(R.id.bal).equals("900\n") && shown(R.id.nav_bal).equals("900\n") && results.getAdapter() != first
                && types.getAdapter() != firstTypes);

        RecyclerView.Adapter<?> old = results.getAdapter();
        View pull = home.findViewById(R.id.pulltorefresh);
        long t = SystemClock.uptimeMillis();
        // A drag from y 10 down to y 310 in 10 pixel moves, then a release, makes a 300 pixel
        // pull.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 20; y <= 310; y += 10) { // a finger dragged a few pixels a frame
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 310, 0));
        // The pull must also build a new results adapter that shows the markets again.
        waitFor(() -> results.getAdapter() != old && text(results).contains("Kalyan"));
    }

    @Test
    public void contactRowsOpenTheChatWithTheAdminOrToast() {
        home();
        // The admin's chat link, the shared start of all three rows' intents.
        String chat = "https://api.whatsapp.com/send?phone=919000000099&text=Hello Sir  : \n";
        home.findViewById(R.id.withdraw_coins).performClick();
        Intent i = nextStarted();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // Withdraw appends the user's name and a withdraw request to the chat text.
        assertEquals(chat + "I am Demo Player,\n Want Withdraw : ", i.getDataString());
        home.findViewById(R.id.fund).performClick();
        assertEquals(chat + " \nWant deposit: ", nextStarted().getDataString());
        home.findViewById(R.id.mail).performClick();
        assertEquals(chat, nextStarted().getDataString());

        // From here Robolectric requires an activity able to handle each intent; none can, so each
        // contact row, callme included, must toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int id : new int[] {R.id.withdraw_coins, R.id.fund, R.id.mail, R.id.callme}) {
            // Reset so each row's own toast is checked, not one left by the row before.
            ShadowToast.reset();
            home.findViewById(id).performClick();
            assertEquals("Please check you have WhatsApp ?", toast());
        }
    }

    @Test
    public void shareOpensAChooserWithTheAppNameAndMessage() {
        home();
        // Share wraps an ACTION_SEND intent in a chooser; its text begins with the app name and
        // then the invite message.
        home.findViewById(R.id.share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Online Matka\nPlay Online Matka app"));
    }

    @Test
    public void logOutClearsTheSessionAndTheTask() {
        home();
        // Log out must start LoginActivity in a new, cleared task, finish home and clear user id
        // and login status from the session.
        home.findViewById(R.id.logOut).performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(home.isFinishing());
        assertEquals(null, session().getUserId());
        assertEquals(null, session().getLoginStatus());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        home();
        // The first back only toasts and opens a two-second window.
        home.onBackPressed();
        assertTrue(ShadowToast.showedToast("Please click BACK again to exit"));
        assertFalse(home.isFinishing());
        // Advancing the looper clock 2001 ms lets the window lapse, so the next back toasts again
        // instead of exiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        ShadowToast.reset();
        home.onBackPressed();
        assertTrue(ShadowToast.showedToast("Please click BACK again to exit"));
        assertFalse(home.isFinishing());
        // A second back inside the window finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void startRegistersForPushMessages() {
        home();
        // Starting home must log the received token under TOKEN, and the FirebaseMessaging log
        // must show auto init on and the result topic subscription.
        assertEquals("Instance ID token received", ShadowLog.getLogsForTag("TOKEN").get(0).msg);
        String fcm = ShadowLog.getLogsForTag("FirebaseMessaging").toString();
        assertTrue(fcm, fcm.contains("auto init true") && fcm.contains("subscribed to topic result"));
    }
}
