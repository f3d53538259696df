/*
 * Wraps the results answer: a text status, which MarketNameForChart checks for exactly "success",
 * and the list of markets.
 */
package com.obdatra.online_matka.MVC.GetMarketResult;

import java.util.List;

public class MarketResultModel {
    private String status;
    private List<GetMarketResultData> data;

    public String getStatus() {
        return status;
    }

    public List<GetMarketResultData> getData() {
        return data;
    }
}
