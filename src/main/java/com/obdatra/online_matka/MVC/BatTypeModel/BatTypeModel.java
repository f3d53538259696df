/*
 * Wraps the bet-type answer: an integer success flag, which BatTypes compares with 1, and the list
 * of types.
 */
package com.obdatra.online_matka.MVC.BatTypeModel;

import java.util.List;

public class BatTypeModel {
    private int success;
    private List<BatTypeData> data;

    public int getSuccess() {
        return success;
    }

    public List<BatTypeData> getData() {
        return data;
    }
}
