/*
 * Fields of a login reply: user id, shown name, session id, token, current type, and a list of
 * account name and type pairs. GDTourLogin extends it with guest fields.
 */
package com.gd.platform.dto;

import java.util.List;

public class GDThirdLogin {
    private String userid;
    private String showname;
    private String sessionid;
    private String token;
    /**
     * Text here, while the currentType that GDAppInfo adds to a binding record is an int.
     */
    private String currentType;
    /**
     * null when the JSON has no data field; fastjson fills each element as a
     * GDBindingUserAccountInfo.
     */
    private List<GDBindingUserAccountInfo> data;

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

    public String getCurrentType() {
        return currentType;
    }

    public void setCurrentType(String currentType) {
        this.currentType = currentType;
    }

    public List<GDBindingUserAccountInfo> getData() {
        return data;
    }

    public void setData(List<GDBindingUserAccountInfo> data) {
        this.data = data;
    }
}
