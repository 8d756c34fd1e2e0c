/*
 * Re-posts every kept purchase that already has a gdOrderId, quietly and without retry, under
 * request code 704. Each bean carries the record's gpOrderId in its data, which is how
 * jsonRequestHandle finds the record to drop and requestFailed names the one it keeps.
 */
package com.gd.platform.action;

import android.content.Context;

import com.android.volley.VolleyError;
import com.gd.core.GDPostBean;
import com.gd.platform.app.GDAppInfo;
import com.gd.platform.pay.gp.Base64;
import com.gd.platform.util.GDCoinUtil;
import com.gd.platform.util.GDConfig;
import com.gd.platform.util.GDLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends the purchases that GDCoinUtil keeps, each with its gdOrderId, once more to the pay
 * endpoint. The server's answer ends a purchase; a failure keeps it for a later start.
 */
public class GDCoinAction extends GDAction {

    public GDCoinAction(Context context) {
        super(context);
    }

    public void start() {
        String gameCode = GDAppInfo.getInstance().getGameCode(context);
        String version = GDAppInfo.getInstance().getVersion(context);
        String platform = GDAppInfo.getInstance().getPlatform(context);
        for (Map<String, String> record : GDCoinUtil.getAll(context)) {
            // Records that have no order data yet are skipped and stay stored.
            if (record.get("gdOrderId") == null) {
                continue;
            }
            // For gameCode g1, sv 2, version 1.0 and platform p this gives g1:2:1.0:android:p,
            // which is then Base64-encoded.
            String authorizationText = gameCode + ":" + record.get("sv") + ":" + version + ":" + "android" + ":" + platform;
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("authorization", Base64.encode(authorizationText.getBytes()));
            map.put("sdkOriginal", Base64.encode(record.get("original").getBytes()));
            map.put("sdkStatus", "1");
            map.put("gdOrderid", record.get("gdOrderId"));
            GDPostBean postBean = new GDPostBean(GDConfig.GD_PAY, 704, map);
            // No loading notices, no messages in the map and no retry; the timeout is GD_PAY_TIME.
            postBean.setShowLoading(false);
            postBean.setHandlerError(false);
            postBean.setHandlerService(false);
            postBean.setShowRetry(false);
            postBean.setTime(GDConfig.GD_PAY_TIME);
            HashMap<String, Object> data = new HashMap<>();
            data.put("gpOrderId", record.get("gpOrderId"));
            postBean.setData(data);
            jsonRequest(postBean);
        }
    }

    @Override
    public void jsonRequestHandle(JSONObject response, int requestCode, int statusCode, GDPostBean bean) {
        // statusCode is not checked, so a reply with status 1005 also ends the purchase.
        GDCoinUtil.remove(context, (String) bean.getData().get("gpOrderId"));
    }

    @Override
    public void requestFailed(VolleyError error, int requestCode, GDPostBean bean) {
        GDLog.log("resend of " + bean.getData().get("gpOrderId") + " failed, kept for a later start");
    }
}
