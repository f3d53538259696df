/*
 * Holds the OTP verify reply: a status string and an otp string.
 */
package com.obdatra.online_matka.POJO;

public class PojoOtp {
    private String status;
    private String otp;

    public String getStatus() {
        return status;
    }

    public String getOtp() {
        return otp;
    }
}
