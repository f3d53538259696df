/*
 * Calls the backend directly through both Retrofit clients, RestClientMain's ApiServicesMain and
 * ApiClient's ApiInterface, to check answers for calls no screen test covers. AppTest starts a new
 * server for each test, so ids and bets always start from the seeded state.
 */
package com.obdatra.online_matka;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.obdatra.online_matka.POJO.PojoOtp;
import com.obdatra.online_matka.RetroFit.ApiClient;
import com.obdatra.online_matka.RetroFit.ApiInterface;
import com.obdatra.online_matka.api.ApiServicesMain;
import com.obdatra.online_matka.api.LoginModel;
import com.obdatra.online_matka.api.RestClientMain;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Arrays;

/** The API calls that no screen makes, against the stand-in's state. */
public class ApiTest extends AppTest {
    @Test
    public void aRegisteredUserCanLogIn() throws Exception {
        ApiServicesMain api = RestClientMain.getApiServices();
        // Registering adds a second user after the seeded one, so the login that follows returns
        // user id "2".
        assertEquals("1", api.postRegister("New Player", "newbie", "pw1", "").execute().body().getSuccess());
        LoginModel login = api.GetLoginDetails("newbie", "pw1").execute().body();
        assertEquals(Arrays.asList("1", "2", "New Player"), Arrays.asList(login.getSuccess(), login.getUserId(), login.getName()));
    }

    @Test
    public void otpDatesChartsAndPlaceBidAnswerFromTheState() throws Exception {
        ApiServicesMain api = RestClientMain.getApiServices();
        // The OTP 123456 is stored for the mobile first; only an exact match then verifies, and
        // the verified reply carries no otp value.
        assertEquals(200, api.postOtp("123456", "9000000001").execute().code());
        ApiInterface app = ApiClient.getRetrofit().create(ApiInterface.class);
        PojoOtp verified = app.model_verify("9000000001", "123456").execute().body();
        assertEquals(Arrays.asList("success", null), Arrays.asList(verified.getStatus(), verified.getOtp()));
        assertEquals("failed", app.model_verify("9000000001", "654321").execute().body().getStatus());
        // The dates list begins with today.
        assertEquals(LocalDate.now().toString(), api.getDates().execute().body().getData().get(0));
        // Chart rows differ per market id: three rows for market 1, one for market 2.
        assertEquals(Arrays.asList("380-15-249", "567-89-126", "123-45-690"), api.jodichart("1").execute().body().getData());
        assertEquals(Arrays.asList("145-07-890"), api.jodichart("2").execute().body().getData());
        assertEquals("1", api.place_bid(JsonParser.parseString("{user_id:'1',marketid:'2',market_op_cl:'1',"
                + "BetList:[{betamount:'20',betkey:'5',bettype:'1'}]}").getAsJsonObject()).execute().body().getSuccess());
        // The bid placed for market 2 becomes the only Bet row in that market's history for user
        // 1.
        assertEquals("[Milan Day Open  5  20 (type 1)]", api.bethistory("1", "", "2").execute().body().getData().toString());
    }
}
