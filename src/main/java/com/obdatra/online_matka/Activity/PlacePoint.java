/*
 * Static holder for the number-to-points map reported by NewMarketBet. It is null until initialize
 * or the setter runs, and the setter keeps the caller's map reference.
 */
package com.obdatra.online_matka.Activity;

import java.util.HashMap;

class PlacePoint {
    private static HashMap<Integer,Integer> betJantriArray ;

    public static void initialize() {
        betJantriArray = new HashMap<Integer, Integer>();
    }

    public static HashMap<Integer, Integer> getBetJantriArray() {
        return betJantriArray;
    }

    public static void setBetJantriArray(HashMap<Integer, Integer> betJantriArray) {
        PlacePoint.betJantriArray = betJantriArray;
    }

}
