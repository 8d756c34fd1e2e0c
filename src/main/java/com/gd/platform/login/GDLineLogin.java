package com.gd.platform.login;

import android.app.Activity;
import android.content.Intent;

import com.gd.platform.app.GDAppInfo;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

/**
 * LINE login from the Activity handed in, for the game's LINE channel, with request code 100; the
 * listener hears the LINE id of a login that went through, and nothing of a cancelled one.
 */
public class GDLineLogin {
    private static final int REQUEST_CODE = 100;
    private final Activity activity;
    private LineLoginListener listener;

    public GDLineLogin(Activity activity) {
        this.activity = activity;
    }

    public void lineLogin(LineLoginListener listener) {
        this.listener = listener;
        String channelId = GDAppInfo.getInstance().getPluginParams(activity).getLineChannelId();
        activity.startActivityForResult(LineLoginApi.getLoginIntent(activity, channelId), REQUEST_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && result.isSuccess() && listener != null) {
            listener.onSuccess(result.getUserId());
        }
    }

    public interface LineLoginListener {
        void onSuccess(String lineId);
    }
}
