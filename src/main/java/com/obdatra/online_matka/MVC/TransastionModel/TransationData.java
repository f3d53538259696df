/*
 * Holds one transaction-history row: date and time, order id, type, amount and status. All are
 * strings as received, with getters only.
 */
package com.obdatra.online_matka.MVC.TransastionModel;

public class TransationData {
    private String datetime;
    private String orderid;
    private String trnstype;
    private String amount;
    private String status;

    public String getDatetime() {
        return datetime;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getTrnstype() {
        return trnstype;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }
}
