/*
 * Holds the contact details and news text of the admin-info answer as plain strings, with getters
 * only.
 */
package com.obdatra.online_matka.MVC.GetAdminInfo;

public class GetAdminInfoData {
    private String whatsapp;
    private String email;
    private String newsData;

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getEmail() {
        return email;
    }

    public String getNewsData() {
        return newsData;
    }
}
