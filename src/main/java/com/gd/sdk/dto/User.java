/*
 * Mutable bean for a logged-in user, which the login action hands its Observer under the key user;
 * it has no logic, and its fields stay null or 0 until set.
 */
package com.gd.sdk.dto;

public class User {
    private String userId;
    private String sessionId;
    private String token;
    /**
     * 2 after a guest login and 1 after a Facebook or LINE login, which also fills fbUserID or
     * lineUserID.
     */
    private int loginType;
    private String lineUserID;
    private String fbUserID;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getLineUserID() {
        return lineUserID;
    }

    public void setLineUserID(String lineUserID) {
        this.lineUserID = lineUserID;
    }

    public String getFbUserID() {
        return fbUserID;
    }

    public void setFbUserID(String fbUserID) {
        this.fbUserID = fbUserID;
    }
}
