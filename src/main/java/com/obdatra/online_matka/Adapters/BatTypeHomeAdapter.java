package com.obdatra.online_matka.Adapters;

import android.content.Context;

import com.obdatra.online_matka.MVC.BatTypeModel.BatTypeData;

import java.util.List;

/**
 * The bet types on the home screen. Rows look and act as in the drawer list: a tap opens
 * MarketNames for that type.
 */
public class BatTypeHomeAdapter extends NaviAdapter {

    public BatTypeHomeAdapter(Context context, List<BatTypeData> list) {
        super(context, list);
    }
}
