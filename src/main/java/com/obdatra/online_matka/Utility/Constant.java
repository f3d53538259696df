/*
 * Holds the shared strings for talking to the backend: endpoint file names, request parameter
 * names, and query-string fragments for a payment URL. It also resolves the base URL. baseUrl
 * reads a system property on every call, so setting that property before a client is built points
 * every later request at another host.
 */
package com.obdatra.online_matka.Utility;

public class Constant {
    public static final String reg = "register.php";
    public static final String nav_control = "nav_controller.php";
    public static final String get_dates = "get_dates.php";
    public static final String bettype = "bettype.php";
    public static final String markets = "markets.php";
    public static final String result = "getresult.php";
    public static final String get_admin_info = "get_admin_info.php";
    public static final String jodichart = "jodichart.php";
    public static final String ser_transaction = "ser_transaction.php";
    public static final String transfer_coine = "transfer_coine.php";
    /**
     * Ends in "userid=", so the caller appends the user id first and then the ampersand fragments
     * below.
     */
    public static final String paybase = "https://payments.example/api/deposit.php?userid=";

    public static final String default_base_url = "http://backend.example/";
    /**
     * Matches the "raj_api/" prefix written into each path in ApiServicesMain, so a change here
     * does not move those endpoints.
     */
    public static final String api_path = "raj_api/";

    /** The backend's base URL: the system property "online_matka.base_url", else {@link #default_base_url}. */
    public static String baseUrl() {
        // The default ends in "/", which Retrofit needs in order to resolve relative endpoint
        // paths against the base URL.
        return System.getProperty("online_matka.base_url", default_base_url);
    }

    public static final String user_id = "user_id";
    public static final String market_id = "market_id";
    public static final String bet_type = "bet_type";
    public static final String date = "date";
    public static final String refercode = "refercode";
    public static final String gateway = "cashfree";
    public static final String auth = "auth";
    public static final String bat_amount = "bat_amount";
    /**
     * These fragments start with "&" because they follow the user id value in the payment query
     * string; the email fragment already carries its value.
     */
    public static final String gateway_param = "&getaway=";
    public static final String amount_param = "&amount=";
    public static final String name_param = "&name=";
    public static final String contact_param = "&contact=";
    public static final String email_param = "&email=player@mail.example";
    public static final String username = "username";
    public static final String password = "password";
    public static final String pin = "pin";
    public static final String referral = "referral";
}
