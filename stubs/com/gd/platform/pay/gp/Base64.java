package com.gd.platform.pay.gp;

/**
 * Stands in for the Base64 of the outside billing helper: hands on to android.util.Base64,
 * without line wraps.
 */
public class Base64 {
    public static String encode(byte[] source) {
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }
}
