package com.obdatra.online_matka.MVC.getMarkets;

/** A market of a bet type; opcl "1" is its open session. */
public class MarketListData {
    private String mid;
    private String name;
    private String opcl;

    public String getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public String getOpcl() {
        return opcl;
    }
}
