/*
 * Holds a parsed chart reply: a status and the chart's rows as plain strings.
 */
package com.obdatra.online_matka.POJO.JodiChartModel;

import java.util.List;

public class JodiChartModel {
    private String status;
    private List<String> data;

    public String getStatus() {
        return status;
    }

    public List<String> getData() {
        return data;
    }
}
