/*
 * Holds a parsed login reply: success flag, message and the user's id, name and mobile, all
 * strings; a new registrant after the seeded user gets id "2".
 */
package com.obdatra.online_matka.api;

public class LoginModel {
    private String success;
    private String message;
    private String userId;
    private String name;
    private String mobile;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
