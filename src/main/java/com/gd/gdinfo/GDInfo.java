package com.gd.gdinfo;

import android.content.Context;

import com.gd.platform.util.GDConfig;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

/**
 * The device's id: made once at random and kept in external storage (GDConfig.GAME_FILE_PATH),
 * so that it outlives a reinstall of the game.
 */
public class GDInfo {
    private static final GDInfo instance = new GDInfo();

    public static GDInfo getInstance() {
        return instance;
    }

    public synchronized String getMachineID(Context context) {
        File file = new File(GDConfig.GAME_FILE_PATH + GDConfig.GD_MACHINE_CODE_FILE);
        try {
            if (file.exists()) {
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
            String id = UUID.randomUUID().toString().replace("-", "");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), id.getBytes(StandardCharsets.UTF_8));
            return id;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
