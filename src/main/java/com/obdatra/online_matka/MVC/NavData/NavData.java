/*
 * Holds twelve drawer flags as strings, one per menu row, each read through its own getter. Since
 * every flag is text, hiding a row depends on the exact string "1". A field that is never filled
 * stays null.
 */
package com.obdatra.online_matka.MVC.NavData;

/** Drawer flags: "1" hides a row. */
public class NavData {
    private String playOption;
    private String profile;
    private String withdrawByWh;
    private String walletSection;
    private String deposit;
    private String myKyc;
    private String howToPlay;
    private String gameRate;
    private String privacyPolicy;
    private String gameRules;
    private String history;
    private String transaction;

    public String getPlayOption() {
        return playOption;
    }

    public String getProfile() {
        return profile;
    }

    /**
     * Like every other flag here this one is a string and has no setter, so its value comes only
     * from the answer the object is built from.
     */
    public String getWithdrawByWh() {
        return withdrawByWh;
    }

    public String getWalletSection() {
        return walletSection;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getMyKyc() {
        return myKyc;
    }

    public String getHowToPlay() {
        return howToPlay;
    }

    public String getGameRate() {
        return gameRate;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getGameRules() {
        return gameRules;
    }

    public String getHistory() {
        return history;
    }

    public String getTransaction() {
        return transaction;
    }
}
