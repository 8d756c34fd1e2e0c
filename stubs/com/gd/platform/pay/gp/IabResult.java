/*
 * Holds a response code and its message; only code 0 counts as success, and isFailure is its exact
 * negation.
 */
package com.gd.platform.pay.gp;

/**
 * Stand-in for the billing helper's result: response 0 is a success, 7 "already owned".
 */
public class IabResult {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int ALREADY_OWNED = 7;
    public static final int NOT_OWNED = 8;
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public boolean isAlready() {
        return response == ALREADY_OWNED;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (" + response + ")";
    }
}
