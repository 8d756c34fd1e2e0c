/*
 * One user's saved login record: name, login type, session id, third type, and the LINE and
 * Facebook ids. GDAppInfo.saveUserRecord writes it as JSON to GD_DB_NAME_LOGIN_RECORD keyed by
 * userId, so a newer record for that user replaces the older one.
 */
package com.gd.platform.dto;

public class GDUserRecordInfo {
    private String userId;
    private String userName;
    /**
     * Both int types stay 0 when unset or absent from the stored JSON.
     */
    private int userLoginType;
    private String userSessionid;
    private int thirdType;
    private String lineUserID;
    private String fbUserID;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserLoginType() {
        return userLoginType;
    }

    public void setUserLoginType(int userLoginType) {
        this.userLoginType = userLoginType;
    }

    public String getUserSessionid() {
        return userSessionid;
    }

    public void setUserSessionid(String userSessionid) {
        this.userSessionid = userSessionid;
    }

    public int getThirdType() {
        return thirdType;
    }

    public void setThirdType(int thirdType) {
        this.thirdType = thirdType;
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
