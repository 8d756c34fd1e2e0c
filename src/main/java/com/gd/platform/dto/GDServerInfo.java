/*
 * One server code; GDAppInfo stores it as JSON under GD_VALUE_SERVER.
 */
package com.gd.platform.dto;

public class GDServerInfo {
    private String servercode;

    public String getServercode() {
        return servercode;
    }

    public void setServercode(String servercode) {
        this.servercode = servercode;
    }
}
