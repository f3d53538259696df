/*
 * Holds a parsed bet-history reply: a status plus Bet rows, and each Bet formats itself as one
 * line of text.
 */
package com.obdatra.online_matka.MVC.getHistoryModel;

import java.util.List;

public class HistoryModel {
    private String status;
    private List<Bet> data;

    public String getStatus() {
        return status;
    }

    public List<Bet> getData() {
        return data;
    }

    /** One bet of the user. */
    public static class Bet {
        private String marketname;
        private String betkey;
        private String betamount;
        private String bettype;

        @Override
        public String toString() {
            // Two spaces separate market, key and amount, giving e.g. "Kalyan Open  5  50 (type
            // 1)".
            return marketname + "  " + betkey + "  " + betamount + " (type " + bettype + ")";
        }
    }
}
