/*
 * Holds the dates answer: a text status and the dates as plain strings, which History shows
 * unchanged in its spinner.
 */
package com.obdatra.online_matka.MVC.MyDates;

import java.util.List;

public class DateModel {
    private String status;
    private List<String> data;

    public String getStatus() {
        return status;
    }

    public List<String> getData() {
        return data;
    }
}
