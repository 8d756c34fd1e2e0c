/*
 * For one user, the int type and the name of each of four bound accounts: phone, email, Facebook
 * and LINE. GDAppInfo saves it as JSON in GD_DB_LOGIN_BINDING_RECORD under its userId, with an
 * extra currentType field, and reads it back through these setters.
 */
package com.gd.platform.dto;

public class GDBindingUserRecord {
    /**
     * The storage key, so two records with the same userId replace each other.
     */
    private String userId;
    /**
     * Each userType field is 0 until set, and a stored entry without that field also reads back as
     * 0.
     */
    private int userTypePhone;
    /**
     * Each name field is null when that account is not in the stored JSON.
     */
    private String userPhoneName;
    private int userTypeEmail;
    private String userEmailName;
    private int userTypeFacebook;
    private String userFacebookName;
    private int userTypeLine;
    private String userLineName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUserTypePhone() {
        return userTypePhone;
    }

    public void setUserTypePhone(int userTypePhone) {
        this.userTypePhone = userTypePhone;
    }

    public String getUserPhoneName() {
        return userPhoneName;
    }

    public void setUserPhoneName(String userPhoneName) {
        this.userPhoneName = userPhoneName;
    }

    public int getUserTypeEmail() {
        return userTypeEmail;
    }

    public void setUserTypeEmail(int userTypeEmail) {
        this.userTypeEmail = userTypeEmail;
    }

    public String getUserEmailName() {
        return userEmailName;
    }

    public void setUserEmailName(String userEmailName) {
        this.userEmailName = userEmailName;
    }

    public int getUserTypeFacebook() {
        return userTypeFacebook;
    }

    public void setUserTypeFacebook(int userTypeFacebook) {
        this.userTypeFacebook = userTypeFacebook;
    }

    public String getUserFacebookName() {
        return userFacebookName;
    }

    public void setUserFacebookName(String userFacebookName) {
        this.userFacebookName = userFacebookName;
    }

    public int getUserTypeLine() {
        return userTypeLine;
    }

    public void setUserTypeLine(int userTypeLine) {
        this.userTypeLine = userTypeLine;
    }

    public String getUserLineName() {
        return userLineName;
    }

    public void setUserLineName(String userLineName) {
        this.userLineName = userLineName;
    }
}
