/*
 * Holds the balance answer's status and the balance itself, the balance as text rather than a
 * number.
 */
package com.obdatra.online_matka.MVC.GetuserBal;

public class UserBalModel {
    private String status;
    private String balance;

    public String getStatus() {
        return status;
    }

    public String getBalance() {
        return balance;
    }
}
