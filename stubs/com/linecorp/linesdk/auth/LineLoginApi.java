package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the LINE SDK's login (a sign-in service, not rebuilt here): the Intent that starts
 * the LINE app's login for a channel, and the reading of its result Intent, whose "user_id" extra
 * is the LINE id.
 */
public class LineLoginApi {
    public static Intent getLoginIntent(Context context, String channelId) {
        return new Intent("com.linecorp.linesdk.LOGIN").putExtra("channel_id", channelId);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent data) {
        return new LineLoginResult(data == null ? null : data.getStringExtra("user_id"));
    }
}
