/*
 * Holds one bet type as strings, the id and maximum number included, with getters only and no
 * setters.
 */
package com.obdatra.online_matka.MVC.BatTypeModel;

public class BatTypeData {
    private String bettypeid;
    private String name;
    private String icom;
    private String maxnum;

    public String getBettypeid() {
        return bettypeid;
    }

    public String getName() {
        return name;
    }

    public String getIcom() {
        return icom;
    }

    public String getMaxnum() {
        return maxnum;
    }
}
