package com.obdatra.online_matka.MVC;

public class PlaceBidModel {
    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
