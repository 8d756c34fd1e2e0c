/*
 * Process-wide singleton that builds a new GDConfigSP over the given context on each call.
 */
package com.gd.sdk;

import android.content.Context;

import com.gd.sdk.util.GDConfigSP;

public class GDLib {
    private static final GDLib instance = new GDLib();

    public static GDLib getInstance() {
        return instance;
    }

    public GDConfigSP getConfigSP(Context context) {
        return new GDConfigSP(context);
    }
}
