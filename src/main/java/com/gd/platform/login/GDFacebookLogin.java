/*
 * Runs Facebook login from the given Activity, asking for the public_profile read permission only.
 * loginFacebbok registers the callback and starts the login; the Activity must then pass its
 * onActivityResult here, which hands the result to callbackManager and so reaches the callback.
 */
package com.gd.platform.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.gd.platform.util.GDLog;

import java.util.Collections;

/**
 * Facebook login from the Activity handed in; the listener hears the Facebook id of a login that
 * went through, and nothing of a cancelled or failed one.
 */
public class GDFacebookLogin {
    private final Activity activity;
    /**
     * One per instance; the callback registered with it only runs when onActivityResult forwards
     * the result.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public GDFacebookLogin(Activity activity) {
        this.activity = activity;
    }

    public void loginFacebbok(final LoginFacebookLitener listener) {
        // Registered again on each call, on the shared LoginManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // The Facebook user id from the access token of the login.
                listener.onFacebook(result.getAccessToken().getUserId());
            }

            @Override
            public void onCancel() {
                GDLog.log("facebook login cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                GDLog.log(error);
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(activity, Collections.singletonList("public_profile"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public interface LoginFacebookLitener {
        void onFacebook(String facebookId);
    }
}
