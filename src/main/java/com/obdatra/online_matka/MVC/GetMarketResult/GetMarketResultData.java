/*
 * Holds one market's id, name, open and close times, result and two status flags, all as strings,
 * read through getters only.
 */
package com.obdatra.online_matka.MVC.GetMarketResult;

/** A market's times and result; a flag of "1" means holiday or closed. */
public class GetMarketResultData {
    private String marketid;
    private String name;
    private String open;
    private String close;
    private String result;
    /**
     * Both flags are kept as strings, so callers must compare them as text, for example against
     * "1", and not as numbers.
     */
    private String statusIsHoliday;
    private String isMarketClosed;

    public String getMarketid() {
        return marketid;
    }

    public String getName() {
        return name;
    }

    public String getOpen() {
        return open;
    }

    public String getClose() {
        return close;
    }

    public String getResult() {
        return result;
    }

    public String getStatusIsHoliday() {
        return statusIsHoliday;
    }

    public String getIsMarketClosed() {
        return isMarketClosed;
    }
}
