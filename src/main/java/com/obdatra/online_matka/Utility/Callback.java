/*
 * A one-method listener that passes on a map from Integer keys to Integer amounts.
 */
package com.obdatra.online_matka.Utility;

import java.util.HashMap;

public interface Callback {
    void callback(HashMap<Integer, Integer> amounts);
}
