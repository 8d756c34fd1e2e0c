package com.gd.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own settings: whether the trial warning was shown, and the url type (1 to 4, the
 * region whose endpoints GDUtil.setUrlType puts in place).
 */
public class GDConfigSP {
    private final SharedPreferences sp;

    public GDConfigSP(Context context) {
        sp = context.getSharedPreferences("gd_config", Context.MODE_PRIVATE);
    }

    public boolean getIsShowTrialWarnning() {
        return sp.getBoolean("isShowTrialWarnning", false);
    }

    public void setIsShowTrialWarnning(boolean isShow) {
        sp.edit().putBoolean("isShowTrialWarnning", isShow).apply();
    }

    public int getGDUrlType() {
        return sp.getInt("gdUrlType", 0);
    }

    public void setGDUrlType(int gdUrlType) {
        sp.edit().putInt("gdUrlType", gdUrlType).apply();
    }
}
