/*
 * Robolectric tests of betting against the backend AppTest starts: from a home result's play
 * button through BatTypes and MarketNames to MakeBat, the bet form's checks and balance update, a
 * failing server, a drawer bet type, the jantri board and OTP entry. Most tests call loggedIn()
 * and seed the session with market, session and bet type, since MakeBat is started without an
 * intent. row() measures and lays out a RecyclerView by hand so its view holders exist before a
 * test clicks inside them.
 */
package com.obdatra.online_matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.online_matka.Activity.BatTypes;
import com.obdatra.online_matka.Activity.MainActivity;
import com.obdatra.online_matka.Activity.MakeBat;
import com.obdatra.online_matka.Activity.MarketNames;
import com.obdatra.online_matka.Activity.NewMarketBet;
import com.obdatra.online_matka.Activity.OtpActivity;
import com.obdatra.online_matka.api.RestClientMain;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Choosing a market, placing a bet, the drawer bet types, the jantri board and verifying an OTP. */
public class BettingTest extends AppTest {

    /** Lays the list out (Robolectric draws no frames) and gives the row at pos, once it is there. */
    private static View row(RecyclerView list, int pos) {
        // Waits until the adapter holds at least pos + 1 items, so asking for a row before the
        // data arrives polls instead of failing.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos);
        // Scrolling first lets a row past the first screenful be bound when layout runs.
        list.scrollToPosition(pos);
        // A fixed 480 by 800 pixel size drives one layout pass; without measure and layout no
        // holder exists and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String started() {
        // Class name of the next started activity, for tests that expect exactly one start.
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void playOnAnOpenMarketLeadsThroughBetTypesAndMarketsToMakeBat() {
        loggedIn();
        RecyclerView results = start(MainActivity.class).findViewById(R.id.marketResult);
        // Playing the first result, an open market, opens BatTypes and stores market id 1 in the
        // session.
        row(results, 0).findViewById(R.id.play).performClick();
        Intent next = nextStarted();
        assertEquals(BatTypes.class.getName(), next.getComponent().getClassName());
        assertEquals("1", session().getMarketID());

        RecyclerView types = start(BatTypes.class, next).findViewById(R.id.list);
        // The second type row carries id 2; tapping it passes that id as the ID extra and stores
        // it as the session's bet type.
        row(types, 1).findViewById(R.id.navi_item).performClick(); // "Jodi"
        next = nextStarted();
        assertEquals("2", next.getStringExtra("ID"));
        assertEquals("2", session().getBetType());

        // A controller is kept so the test can later run the screen's pause, stop, restart and
        // resume steps.
        ActivityController<MarketNames> screen = Robolectric.buildActivity(MarketNames.class, next).setup();
        RecyclerView markets = screen.get().findViewById(R.id.recyclerMarketNames);
        // The list counts as loaded only when rows 0 and 1 read Kalyan Open and Kalyan Close and
        // the adapter holds exactly two items.
        Runnable bothSessions = () -> waitFor(() -> "Kalyan Open\nKalyan Close\n".equals(text(row(markets, 0))
                + text(row(markets, 1))) && markets.getAdapter().getItemCount() == 2);
        bothSessions.run();
        // Tapping the close row stores market name Kalyan Close, market id 1 and open-close flag
        // "0" before starting MakeBat.
        row(markets, 1).findViewById(R.id.mrktname).performClick();
        assertEquals(MakeBat.class.getName(), started());
        assertEquals("Kalyan Close", session().getMarketName());
        assertEquals("1", session().getMarketID());
        assertEquals("0", session().getOpenClose());
        RecyclerView.Adapter<?> old = markets.getAdapter();
        // Coming back must replace the adapter, and the new one must again show both sessions.
        screen.pause().stop().restart().resume(); // Back from MakeBat
        waitFor(() -> markets.getAdapter() != old);
        bothSessions.run();
    }

    @Test
    public void playOnAHolidayOrClosedMarketWarnsAndStays() {
        loggedIn();
        RecyclerView results = start(MainActivity.class).findViewById(R.id.marketResult);
        // Each play tap must toast its own message, a warning for row 1 and an error for row 2,
        // and neither starts a screen.
        row(results, 1).findViewById(R.id.play).performClick();
        assertTrue(toast(), toast().startsWith("WARNING: Milan Day\nMarket Bid Closed By Admin\n"));
        row(results, 2).findViewById(R.id.play).performClick();
        assertTrue(toast(), toast().startsWith("ERROR: Main Bazar\nMarket Bid Closed\n"));
        assertNull(nextStarted());
    }

    private MakeBat makeBat() {
        // Seeds the session for Kalyan Open, market 1, open session and bet type 2 before MakeBat
        // starts.
        loggedIn();
        session().setMarketName("Kalyan Open");
        session().setMarketId("1");
        session().setOpenClose("1");
        session().setBetType("2");
        MakeBat screen = start(MakeBat.class);
        AutoCompleteTextView number = screen.findViewById(R.id.bid_number);
        // Waits for both the number suggestions and the 1000 balance, so later asserts race
        // neither server answer.
        waitFor(() -> number.getAdapter() != null && text(screen.findViewById(R.id.points)).contains("1000"));
        return screen;
    }

    /**
     * Types a number and an amount and taps add; the caller checks the toast or server state that
     * follows.
     */
    private static void bet(MakeBat screen, String number, String amount) {
        ((EditText) screen.findViewById(R.id.bid_number)).setText(number);
        ((EditText) screen.findViewById(R.id.bid_amt)).setText(amount);
        screen.findViewById(R.id.add_bid).performClick();
    }

    @Test
    public void aValidBetIsPlacedAndTakenFromTheBalance() throws Exception {
        MakeBat screen = makeBat();
        AutoCompleteTextView number = screen.findViewById(R.id.bid_number);
        // Bet type 2 offers 100 suggestions, zero-padded to two digits, as position 7 reads "07".
        assertEquals(100, number.getAdapter().getCount());
        assertEquals("07", number.getAdapter().getItem(7));
        View add = screen.findViewById(R.id.add_bid);
        // "7", which is not among the suggestions, hides the add button.
        number.setText("7");
        assertEquals(View.GONE, add.getVisibility());
        // With the valid "07" the button shows again and the bet goes through.
        bet(screen, "07", "50");
        assertEquals(View.VISIBLE, add.getVisibility());
        waitFor(() -> toast() != null && toast().startsWith("Bet placed"));
        // A 50 point bet takes the 1000 balance down to 950, and both form fields end up empty.
        waitFor(() -> text(screen.findViewById(R.id.points)).contains("950"));
        assertEquals("\n\n", text(number) + text(screen.findViewById(R.id.bid_amt)));
        // The server's history for market 1 then holds exactly that bet.
        assertEquals("[Kalyan Open  07  50 (type 2)]", RestClientMain.getApiServices()
                .bethistory("1", "", "1").execute().body().getData().toString());
    }

    @Test
    public void aMissingSmallOrTooLargeAmountIsRefused() {
        MakeBat screen = makeBat();
        // An empty amount and 9 are refused with warning toasts; the message names 10 coins as the
        // minimum.
        bet(screen, "07", "");
        assertEquals("WARNING: Please enter some coins", toast());
        bet(screen, "07", "9");
        assertEquals("WARNING: Please enter minimum 10 coins", toast());
        // 1001 is one more than the 1000 balance; it is refused with a toast and the points line
        // stays at 1000.
        bet(screen, "07", "1001");
        waitFor(() -> "Insufficient balance".equals(toast()));
        assertEquals("Your1000 Points Remaining\n", text(screen.findViewById(R.id.points)));
    }

    @Test
    public void aServerErrorIsToldAndLeavesTheBetButtonUsable() {
        loggedIn();
        session().setOpenClose("1");
        session().setBetType("2");
        // ApiClient reads the base URL each time it builds a client, so setting it before start
        // sends MakeBat's calls to a path answered with 404.
        System.setProperty("online_matka.base_url", backend.baseUrl() + "gone/"); // answers 404
        MakeBat screen = start(MakeBat.class);
        waitFor(() -> "Not Found".equals(toast()));
        bet(screen, "5", "20");
        // After the failed bet the progress dialog must close and the add button stay clickable
        // for another try.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(screen.findViewById(R.id.add_bid).isClickable());
    }

    @Test
    public void aDrawerBetTypeOpensItsMarkets() {
        loggedIn();
        RecyclerView drawer = start(MainActivity.class).findViewById(R.id.battype);
        // The third drawer type carries id 3; tapping it opens MarketNames with that id and stores
        // 3 as bet type and "999" as the bet max number.
        row(drawer, 2).findViewById(R.id.navi_item).performClick(); // "Single Panna"
        Intent next = nextStarted();
        assertEquals(MarketNames.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("ID"));
        assertEquals("3", session().getBetType());
        assertEquals("999", session().getBatMaxNum());
    }

    @Test
    public void theJantriBoardHandsTheAmountsToPlacePointAndToastsTheSum() throws Exception {
        loggedIn();
        session().setMarketId("2"); // no jantri market
        start(NewMarketBet.class);
        // With market 2 the board toasts "No market found".
        waitFor(() -> "No market found".equals(toast()));
        session().setMarketId("1"); // a market chosen before
        RecyclerView board = start(NewMarketBet.class).findViewById(R.id.recylerNewMarketBet);
        // The board has 100 cells, the last numbered 99.
        assertEquals("99\n", text(row(board, 99).findViewById(R.id.number)));
        assertEquals(100, board.getAdapter().getItemCount());
        ((EditText) row(board, 0).findViewById(R.id.amount)).setText("10");
        ((EditText) row(board, 5).findViewById(R.id.amount)).setText("25");
        // Each amount edit toasts the running sum, here 10 + 25 = 35.
        assertEquals("35", toast());
        // PlacePoint's static getBetJantriArray is called by reflection; it must map cells 0 and 5
        // to their amounts 10 and 25.
        java.lang.reflect.Method map = Class.forName("com.obdatra.online_matka.Activity.PlacePoint")
                .getMethod("getBetJantriArray");
        map.setAccessible(true);
        assertEquals(Map.of(0, 10, 5, 25), map.invoke(null));
    }

    @Test
    public void anOtpIsVerifiedOnlyWhenItMatchesInFull() throws Exception {
        // The server is told the OTP 482913 for the seeded mobile first, so the screen has a code
        // to match.
        assertEquals(200, RestClientMain.getApiServices().postOtp("482913", "9000000001").execute().code());
        OtpActivity screen = start(OtpActivity.class);
        EditText otp = screen.findViewById(R.id.ed_otp);
        // A four-digit entry is refused at once with an "Invalid" error on the field.
        otp.setText("4829");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Invalid", otp.getError().toString());
        // A wrong six-digit code toasts nothing, which the single toast count at the end proves.
        otp.setText("000000");
        screen.findViewById(R.id.submit).performClick();
        // The full matching code leads to the "Verified" toast.
        otp.setText("482913");
        screen.findViewById(R.id.submit).performClick();
        waitFor(() -> "Verified".equals(toast()));
        assertEquals(1, ShadowToast.shownToastCount()); // none for the wrong one
    }
}
