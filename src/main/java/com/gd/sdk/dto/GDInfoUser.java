/*
 * Mutable bean for the current user's stored login, as GDAppInfo.getUserInfo returns it; it has no
 * logic, and every field stays null or 0 until set.
 */
package com.gd.sdk.dto;

public class GDInfoUser {
    private String userid;
    private String showname;
    private int loginType;
    /**
     * 0 after a Facebook login and 1 after a LINE login, as the login tests read it.
     */
    private int thirdType;
    private String sessionid;
    private String token;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getShowname() {
        return showname;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getThirdType() {
        return thirdType;
    }

    public void setThirdType(int thirdType) {
        this.thirdType = thirdType;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
