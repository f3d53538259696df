/*
 * Holds a parsed markets reply: a success flag, a message and the MarketListData entries, all as
 * strings.
 */
package com.obdatra.online_matka.MVC.getMarkets;

import java.util.List;

public class MarketsModel {
    private String success;
    private String message;
    private List<MarketListData> data;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<MarketListData> getData() {
        return data;
    }
}
