package com.gd.platform.util;

public class GDTimeUtil {
    // seconds since the epoch
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
