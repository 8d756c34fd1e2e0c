/*
 * Writes any object as text to the debug log, null included.
 */
package com.gd.platform.util;

import android.util.Log;

public class GDLog {
    public static void log(Object msg) {
        Log.d("GDLog", String.valueOf(msg));
    }
}
