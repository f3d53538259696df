package com.obdatra.online_matka.MVC;

import com.obdatra.online_matka.POJO.PojoPlaceBet;

/** The success and message answer of a bid, as {@link PojoPlaceBet}. */
public class PlaceBidModel extends PojoPlaceBet {
}
