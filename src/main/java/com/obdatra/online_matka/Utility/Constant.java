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
    public static final String tr = "ser_transaction.php";
    public static final String trns = "transfer_coine.php";
    public static final String paybase = "https://payments.example/api/deposit.php?userid=";

    public static final String v = "http://backend.example/";
    public static final String v1 = "raj_api/";

    /** The backend's base URL: the system property "online_matka.base_url", else {@link #v}. */
    public static String baseUrl() {
        return System.getProperty("online_matka.base_url", v);
    }

    public static final String a = "user_id";
    public static final String mrid = "market_id";
    public static final String bet_type = "bet_type";
    public static final String date = "date";
    public static final String agID = "refercode";
    public static final String ptype = "cashfree";
    public static final String b = "auth";
    public static final String btm = "bat_amount";
    public static final String gat = "&getaway=";
    public static final String amt = "&amount=";
    public static final String nm = "&name=";
    public static final String cnt = "&contact=";
    public static final String em = "&email=player@mail.example";
    public static final String un = "username";
    public static final String ps = "password";
    public static final String pn = "pin";
    public static final String rf = "referral";
}
