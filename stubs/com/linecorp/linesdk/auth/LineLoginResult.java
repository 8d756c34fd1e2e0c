package com.linecorp.linesdk.auth;

/**
 * Stand-in for the LINE SDK's login result: a success carries the LINE id.
 */
public class LineLoginResult {
    private final String userId;

    LineLoginResult(String userId) {
        this.userId = userId;
    }

    public boolean isSuccess() {
        return userId != null;
    }

    public String getUserId() {
        return userId;
    }
}
