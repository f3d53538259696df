/*
 * One value in a bet-number reply, kept as a string.
 */
package com.obdatra.online_matka.POJO;

public class PojoGetBetNumData {
    private String val;

    public String getVal() {
        return val;
    }
}
