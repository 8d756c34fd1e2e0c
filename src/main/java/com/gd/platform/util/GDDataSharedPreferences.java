package com.gd.platform.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.Map;

/**
 * Keeps the data of the last order (its gdOrderId and server) until the purchase is consumed.
 */
public class GDDataSharedPreferences {
    private final SharedPreferences sp;

    public GDDataSharedPreferences(Context context) {
        sp = context.getSharedPreferences("gd_order_data", Context.MODE_PRIVATE);
    }

    public void save(String json) {
        sp.edit().putString("data", json).apply();
    }

    // null when no order was saved
    public Map<String, String> get() {
        return JSON.parseObject(sp.getString("data", null), new TypeReference<Map<String, String>>() {
        });
    }
}
