/*
 * Holds a parsed user-profile reply fetched by user id; every field, the balance included, stays a
 * string, so any arithmetic on the balance needs a parse first.
 */
package com.obdatra.online_matka.POJO;

public class PojoUserProfile {
    private String status;
    private String userId;
    private String name;
    private String username;
    private String mobile;
    private String balance;

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBalance() {
        return balance;
    }
}
