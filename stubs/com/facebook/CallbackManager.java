/*
 * Turns a login's result Intent into one callback: a cancel, an error when the "user_id" extra is
 * missing, or a success after the current AccessToken is set.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

/**
 * Stand-in for the Facebook SDK's callback manager: reads the login's result Intent, whose
 * "user_id" extra is the Facebook id, and tells the registered callback.
 */
public class CallbackManager {
    private FacebookCallback<LoginResult> callback;

    public void setCallback(FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LoginManager.REQUEST_CODE || callback == null) {
            return false;
        }
        String userId = data == null ? null : data.getStringExtra("user_id");
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (userId == null) {
            callback.onError(new FacebookException("the login result holds no user id"));
        } else {
            AccessToken token = new AccessToken(userId);
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token));
        }
        return true;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
