/*
 * Holds the reply of the bet-number call: a message and the PojoGetBetNumData values offered.
 */
package com.obdatra.online_matka.POJO;

import java.util.List;

public class PojoGetBetNum {
    private String message;
    private List<PojoGetBetNumData> data;

    public String getMessage() {
        return message;
    }

    public List<PojoGetBetNumData> getData() {
        return data;
    }
}
