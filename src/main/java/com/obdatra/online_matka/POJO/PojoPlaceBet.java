/*
 * Holds the place-bet reply: a success string and a message string.
 */
package com.obdatra.online_matka.POJO;

public class PojoPlaceBet {
    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
