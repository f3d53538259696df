/*
 * Wraps the admin-info answer: an integer success flag and a single data object rather than a
 * list.
 */
package com.obdatra.online_matka.MVC.GetAdminInfo;

public class GetAdminInfoModel {
    private int success;
    private GetAdminInfoData data;

    public int getSuccess() {
        return success;
    }

    public GetAdminInfoData getData() {
        return data;
    }
}
