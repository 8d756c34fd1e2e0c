/*
 * A GDThirdLogin with two more strings for a guest, a shown id and a random password; the rest
 * comes from the parent.
 */
package com.gd.platform.dto;

public class GDTourLogin extends GDThirdLogin {
    private String showid;
    private String randomPwd;

    public String getShowid() {
        return showid;
    }

    public void setShowid(String showid) {
        this.showid = showid;
    }

    public String getRandomPwd() {
        return randomPwd;
    }

    public void setRandomPwd(String randomPwd) {
        this.randomPwd = randomPwd;
    }
}
