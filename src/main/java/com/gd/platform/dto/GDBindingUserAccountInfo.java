/*
 * A fastjson-friendly pair of an account name and an int type; GDThirdLogin lists these in its
 * data field.
 */
package com.gd.platform.dto;

public class GDBindingUserAccountInfo {
    private String username;
    private int type;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
