package com.gd.platform.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.gd.platform.pay.gp.Purchase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The purchases that the store took and the server has not yet answered for, kept by their
 * Google order id: each a map of gpOrderId, original, productId and, once known, the order data
 * (gdOrderId, sv).
 */
public class GDCoinUtil {

    // isNew: a purchase just made starts a record of its own; otherwise the order data joins the
    // record kept for it
    public static void save(Context context, Purchase purchase, boolean isNew, Map<String, String> orderData) {
        Map<String, String> record = isNew ? null : read(sp(context).getString(purchase.getOrderId(), null));
        if (record == null) {
            record = new HashMap<>();
        }
        record.put("gpOrderId", purchase.getOrderId());
        record.put("original", purchase.getOriginalJson());
        record.put("productId", purchase.getSku());
        if (orderData != null) {
            record.putAll(orderData);
        }
        sp(context).edit().putString(purchase.getOrderId(), JSON.toJSONString(record)).apply();
    }

    public static void remove(Context context, String gpOrderId) {
        sp(context).edit().remove(gpOrderId).apply();
    }

    public static List<Map<String, String>> getAll(Context context) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Object json : sp(context).getAll().values()) {
            list.add(read((String) json));
        }
        return list;
    }

    private static Map<String, String> read(String json) {
        return JSON.parseObject(json, new TypeReference<Map<String, String>>() {
        });
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("gd_coin", Context.MODE_PRIVATE);
    }
}
