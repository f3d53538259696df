/*
 * Holds a parsed transaction reply: a status string plus a list of TransationData rows.
 */
package com.obdatra.online_matka.MVC.TransastionModel;

import java.util.List;

public class TransationModel {
    private String status;
    private List<TransationData> data;

    public String getStatus() {
        return status;
    }

    public List<TransationData> getData() {
        return data;
    }
}
