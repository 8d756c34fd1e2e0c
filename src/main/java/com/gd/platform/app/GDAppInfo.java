/*
 * Game settings come from the manifest's meta-data, looked up again on every call, and player data
 * is stored as fastjson text through the private read and write pair. The logged-in user sits in
 * gd_app_info; GD_DB_USER_SERVER_RECORD holds both the chosen server, under GD_VALUE_SERVER, and
 * each user's role, under the userid. A missing own package surfaces as IllegalStateException.
 */
package com.gd.platform.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gd.gdinfo.GDInfo;
import com.gd.platform.dto.GDBindingUserRecord;
import com.gd.platform.dto.GDServerInfo;
import com.gd.platform.dto.GDUserRecordInfo;
import com.gd.platform.util.GDConfig;
import com.gd.sdk.dto.GDInfoUser;
import com.gd.sdk.dto.GDRoleIdInfo;

import java.util.Locale;

/**
 * What the SDK knows of the game and the player: the game's settings from the manifest's
 * meta-data, and the logged-in user, its records, server and role, kept as JSON in
 * SharedPreferences named after GDConfig's GD_DB_* files.
 */
public class GDAppInfo {
    private static final String GD_APP_INFO = "gd_app_info";
    private static final GDAppInfo instance = new GDAppInfo();

    public static GDAppInfo getInstance() {
        return instance;
    }

    /**
     * null until a user has been saved.
     */
    public GDInfoUser getUserInfo(Context context) {
        return read(context, GD_APP_INFO, GDConfig.GD_VALUE_USER, GDInfoUser.class);
    }

    public void saveUserInfo(Context context, GDInfoUser info) {
        write(context, GD_APP_INFO, GDConfig.GD_VALUE_USER, JSON.toJSONString(info));
    }

    /**
     * Delegates to GDInfo, which makes the id on the first call and reads it back afterwards.
     */
    public String getMachineID(Context context) {
        return GDInfo.getInstance().getMachineID(context);
    }

    /**
     * Each call reads the meta-data anew; an absent entry comes back as the text null.
     */
    public String getGameCode(Context context) {
        return getPluginParams(context).getGameCode();
    }

    public String getPlatform(Context context) {
        return getPluginParams(context).getPlatform();
    }

    public PluginParams getPluginParams(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return new PluginParams(metaData);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Locale zh-TW gives zh_TW; a locale with no country, such as plain English, gives en_.
     */
    public String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    public String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A third-party login is LINE when its third type is THIRD_TYPE_LINE and Facebook for any
     * other type; Google login gives Google; every other login type falls back to
     * GD_VALUE_GAMEDREAMER.
     */
    public String getSiteCode(GDInfoUser info) {
        if (info.getLoginType() == GDConfig.GD_LOGIN_TYPE_THIRD) {
            return info.getThirdType() == GDConfig.THIRD_TYPE_LINE ? GDConfig.GD_VALUE_LINE : GDConfig.GD_VALUE_FACEBOOK;
        } else if (info.getLoginType() == GDConfig.GD_LOGIN_TYPE_GOOGLE) {
            return GDConfig.GD_VALUE_GOOGLE;
        }
        return GDConfig.GD_VALUE_GAMEDREAMER;
    }

    public void saveUserBindingAccount(Context context, int currentType, GDBindingUserRecord record) {
        // currentType is added beside the record's fields, and the entry is keyed by userId, so a
        // later save for the same user replaces it.
        JSONObject json = (JSONObject) JSON.toJSON(record);
        json.put("currentType", currentType);
        write(context, GDConfig.GD_DB_LOGIN_BINDING_RECORD, record.getUserId(), json.toJSONString());
    }

    public GDBindingUserRecord getUserBindingAccount(Context context, String userid) {
        return read(context, GDConfig.GD_DB_LOGIN_BINDING_RECORD, userid, GDBindingUserRecord.class);
    }

    /**
     * Keyed by userId, so each user keeps one latest record.
     */
    public void saveUserRecord(Context context, GDUserRecordInfo record) {
        write(context, GDConfig.GD_DB_NAME_LOGIN_RECORD, record.getUserId(), JSON.toJSONString(record));
    }

    /**
     * Shares its file with the roles, so a userid equal to GD_VALUE_SERVER would overwrite the
     * server entry.
     */
    public GDServerInfo getServer(Context context) {
        return read(context, GDConfig.GD_DB_USER_SERVER_RECORD, GDConfig.GD_VALUE_SERVER, GDServerInfo.class);
    }

    public void saveServer(Context context, GDServerInfo server) {
        write(context, GDConfig.GD_DB_USER_SERVER_RECORD, GDConfig.GD_VALUE_SERVER, JSON.toJSONString(server));
    }

    public GDRoleIdInfo getRoleInfo(Context context, String userid) {
        return read(context, GDConfig.GD_DB_USER_SERVER_RECORD, userid, GDRoleIdInfo.class);
    }

    public void saveRoleInfo(Context context, String userid, GDRoleIdInfo role) {
        write(context, GDConfig.GD_DB_USER_SERVER_RECORD, userid, JSON.toJSONString(role));
    }

    /**
     * null when the key was never written; otherwise fastjson builds the type from the text.
     */
    private static <T> T read(Context context, String file, String key, Class<T> type) {
        String json = context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
        return json == null ? null : JSON.parseObject(json, type);
    }

    /**
     * apply writes to disk in the background, but a read in the same process sees the value at
     * once.
     */
    private static void write(Context context, String file, String key, String json) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, json).apply();
    }

    /**
     * The game's settings, from the meta-data GD_GAME_CODE, GD_GAME_NAME, GD_PLATFORM and
     * GD_LINE_CHANNEL_ID of the manifest.
     */
    public static class PluginParams {
        private final Bundle metaData;

        PluginParams(Bundle metaData) {
            this.metaData = metaData;
        }

        public String getGameCode() {
            // String.valueOf turns an integer entry 123 into "123" and a missing one into "null".
            return String.valueOf(metaData.get("GD_GAME_CODE"));
        }

        public String getGameName() {
            return String.valueOf(metaData.get("GD_GAME_NAME"));
        }

        public String getPlatform() {
            return String.valueOf(metaData.get("GD_PLATFORM"));
        }

        public String getLineChannelId() {
            return String.valueOf(metaData.get("GD_LINE_CHANNEL_ID"));
        }
    }
}
