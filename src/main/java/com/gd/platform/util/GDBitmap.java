/*
 * Draws three black text lines on a white 600 by 240 picture and writes it as PNG to the app's
 * internal files, where getTrialBitmap reads it back.
 */
package com.gd.platform.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The guest's UID card: a picture of the game name, the UID and the password, kept as a PNG file.
 */
public class GDBitmap {
    private static final String TRIAL_FILE = "gd_trial_uid.png";

    public static void saveTrialUIDBitmap(Context context, String showid, String randomPwd, String gameName) {
        Bitmap bitmap = Bitmap.createBitmap(600, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // 36 px text at x 24 on baselines 60, 130 and 200 leaves about 34 px between lines.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(36);
        canvas.drawText(gameName, 24, 60, paint);
        canvas.drawText("UID: " + showid, 24, 130, paint);
        canvas.drawText("PWD: " + randomPwd, 24, 200, paint);
        // The same file is overwritten on each save; an IO failure is logged, not thrown.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), TRIAL_FILE))) {
            // Quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            GDLog.log(e);
        }
    }

    // null when no guest has logged in
    public static Bitmap getTrialBitmap(Context context) {
        File file = new File(context.getFilesDir(), TRIAL_FILE);
        // decodeFile also gives null for a file it cannot decode.
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}
