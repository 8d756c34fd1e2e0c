/*
 * Looks up a resource id by name and type in the app's own package, then reads that resource.
 */
package com.gd.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Reads the game's resources by name.
 */
public class ResLoader {
    public static String getString(Context context, String name) {
        return context.getString(getId(context, name, "string"));
    }

    public static Drawable getDrawable(Context context, String name) {
        return context.getDrawable(getId(context, name, "drawable"));
    }

    /**
     * getIdentifier returns 0 for an unknown name, and reading id 0 throws
     * Resources.NotFoundException.
     */
    private static int getId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
