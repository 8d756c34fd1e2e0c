package com.gd.platform.action;

import com.gd.sdk.dto.User;

import org.junit.Test;

/**
 * The README's example, outside the default test run: a guest login against the platform
 * server stand-in, as a game's login screen would call it.
 */
public class GuestLoginExample extends ServerTest {
    @Test
    public void loginAsGuest() {
        User user = loginGuest();
        System.out.println("guest user " + user.getUserId() + ", session " + user.getSessionId()
                + ", login type " + user.getLoginType());
    }
}
