/*
 * Posts a bean through one Volley queue shared by all actions and turns the reply into a
 * notification. A parsed reply sets the map's message, then either runs jsonRequestHandle and
 * notifies, or, for a native bean, runs nativeJsonRequestHandler and leaves notifying to
 * changedNativeData. Network errors and unparsable text both pass through failed, which calls
 * requestFailed before notifying.
 */
package com.gd.platform.action;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.gd.core.GDPostBean;
import com.gd.platform.app.GDAppInfo;
import com.gd.platform.util.GDConfig;
import com.gd.platform.util.GDLog;
import com.gd.platform.util.GDTimeUtil;
import com.gd.platform.util.GDUtil;
import com.gd.sdk.dto.GDInfoUser;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the actions: posts a GDPostBean's form body, reads the JSON answer and hands the action's
 * map to the Observer that the caller added. The map comes with "requestCode" (and "success" from
 * changedNativeData); true and false alone tell the Observer that loading starts and ends.
 */
public abstract class GDAction extends Observable {
    /**
     * Status of a successful reply; any other status with handlerService set puts the server's
     * message in the map.
     */
    public static final int default_code = 1000;

    /**
     * Made on the first post under the class lock, from the application context.
     */
    private static RequestQueue requestQueue;

    protected Context context;
    /**
     * Reused by every request of the action, so a key from an earlier reply stays until it is
     * overwritten or init runs.
     */
    protected Map<String, Object> map;

    public GDAction(Context context) {
        this.context = context;
        init();
    }

    public void init() {
        map = new HashMap<>();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Map<String, Object> getMap() {
        return map;
    }

    /**
     * Runs for every parsed reply, whatever its status; statusCode is the reply's code field.
     */
    public abstract void jsonRequestHandle(JSONObject response, int requestCode, int statusCode, GDPostBean bean);

    public abstract void requestFailed(VolleyError error, int requestCode, GDPostBean bean);

    public void nativeJsonRequestHandler(JSONObject response, int requestCode, int statusCode, GDPostBean bean) {
        jsonRequestHandle(response, requestCode, statusCode, bean);
    }

    // a hook: sees the map that changedNativeData hands on
    public void nativeHandle(HashMap<String, Object> data) {
    }

    public void jsonRequest(final GDPostBean bean) {
        if (bean.isShowLoading()) {
            handlerShowLoading();
        }
        post(bean, new Response.Listener<String>() {
            @Override
            public void onResponse(String text) {
                JSONObject response;
                // Text that is not a JSON object is reported as a ParseError through failed.
                try {
                    response = new JSONObject(text);
                } catch (JSONException e) {
                    failed(new ParseError(e), bean);
                    return;
                }
                if (bean.isShowLoading()) {
                    handlerCancelLoading();
                }
                // optInt gives 0 when the code is missing, so such a reply counts as not
                // successful.
                int status = response.optInt(GDConfig.GD_VALUE_CODE);
                if (bean.getResponseClass() != null) {
                    // Mapped before the handler runs, so jsonRequestHandle can read it with
                    // getObj.
                    bean.setObj(JSON.parseObject(text, bean.getResponseClass()));
                }
                // With handlerService set, status 1005 stores the reply's message and 1000 stores
                // null, clearing an earlier message.
                boolean showMessage = status != default_code && bean.isHandlerService();
                map.put(GDConfig.GD_VALUE_MESSAGE, showMessage ? response.optString(GDConfig.GD_VALUE_MESSAGE) : null);
                if (bean.isNative()) {
                    nativeJsonRequestHandler(response, bean.getRequestCode(), status, bean);
                } else {
                    jsonRequestHandle(response, bean.getRequestCode(), status, bean);
                    changed(bean.getRequestCode());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (bean.isShowLoading()) {
                    handlerCancelLoading();
                }
                failed(error, bean);
            }
        });
    }

    private void failed(VolleyError error, GDPostBean bean) {
        GDLog.log(error);
        // The error's toString, or null when handlerError is false.
        map.put(GDConfig.GD_VALUE_MESSAGE, bean.isHandlerError() ? String.valueOf(error) : null);
        requestFailed(error, bean.getRequestCode(), bean);
        changed(bean.getRequestCode());
    }

    private void changed(int requestCode) {
        // setChanged is needed, as Observable notifies only after it.
        map.put("requestCode", requestCode);
        setChanged();
        notifyObservers(map);
    }

    public void changedNativeData(int requestCode, boolean ok) {
        map.put("success", ok);
        // nativeHandle gets a copy, so its changes do not reach the observers' map.
        nativeHandle(new HashMap<>(map));
        changed(requestCode);
    }

    public void handlerShowLoading() {
        setChanged();
        notifyObservers(Boolean.TRUE);
    }

    public void handlerCancelLoading() {
        setChanged();
        notifyObservers(Boolean.FALSE);
    }

    /**
     * Posts a log event with request code 0 and the default bean settings; the reply is only
     * logged, and a failure goes unheard. userid is empty when no user is saved.
     */
    public void handlerLogEvent(String type, HashMap<String, Object> data) {
        GDInfoUser user = GDAppInfo.getInstance().getUserInfo(context);
        HashMap<String, String> body = new HashMap<>();
        body.put(GDConfig.GD_PARAMS_TYPE, type);
        if (data != null) {
            body.put(GDConfig.GD_VALUE_DATA, JSON.toJSONString(data));
        }
        body.put(GDConfig.GD_PARAMS_GAMECODE, GDAppInfo.getInstance().getGameCode(context));
        body.put("userid", user == null ? "" : user.getUserid());
        body.put(GDConfig.GD_PARAMS_TIMESTAMP, GDTimeUtil.getTimestamp());
        post(new GDPostBean(GDUtil.getLogUrl(context), 0, body), new Response.Listener<String>() {
            @Override
            public void onResponse(String text) {
                GDLog.log(text);
            }
        }, null);
    }

    private void post(final GDPostBean bean, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        StringRequest request = new StringRequest(Request.Method.POST, bean.getUrl(), listener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes this map as the body.
                return bean.getBodyMap();
            }
        };
        // Backoff 1 doubles the timeout on the retry: 10000 ms first, then one 20000 ms try;
        // showRetry false allows no second try.
        request.setRetryPolicy(new DefaultRetryPolicy(bean.getTime(), bean.isShowRetry() ? 1 : 0, 1f));
        // Not cached, so each post reaches the network.
        request.setShouldCache(false);
        synchronized (GDAction.class) {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context.getApplicationContext());
            }
        }
        requestQueue.add(request);
    }
}
