/*
 * Mutable bean for one role id; the SDK's JSON helpers write it as roleId.
 */
package com.gd.sdk.dto;

public class GDRoleIdInfo {
    private String roleId;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
