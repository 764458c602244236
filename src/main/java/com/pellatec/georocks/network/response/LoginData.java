package com.pellatec.georocks.network.response;

/**
 * The answer of login.aspx, as Gson reads it.
 */
public class LoginData {
    private String bhNo;
    private String userid;

    public String getBhNo() {
        return bhNo;
    }

    public String getUserid() {
        return userid;
    }
}
