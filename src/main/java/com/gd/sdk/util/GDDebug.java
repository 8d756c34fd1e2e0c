package com.gd.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public class GDDebug {
    // logs only in a debuggable build of the game
    public static void debug(Context context, String msg) {
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Log.d("GDDebug", msg);
        }
    }
}
