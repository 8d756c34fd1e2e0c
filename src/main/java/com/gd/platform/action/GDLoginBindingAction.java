/*
 * Links extra sign-in methods (email, phone, Facebook, Line) to the logged-in account. Each
 * binding method reads the stored user info and returns early when none exists. It then builds an
 * MD5-signed form map and posts it with its own request code: 201 for email, 203 for phone, 217
 * for Facebook and 218 for Line. On a success status, jsonRequestHandle parses the reply's
 * bound-account list into a GDBindingUserRecord, saves it through GDAppInfo and logs the matching
 * event. turn2Facebook and turn2Line create the helpers that onActivityResult forwards results to.
 */
package com.gd.platform.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.gd.core.GDPostBean;
import com.gd.platform.app.GDAppInfo;
import com.gd.platform.constant.GDEventType;
import com.gd.platform.dto.GDBindingUserRecord;
import com.gd.platform.login.GDFacebookLogin;
import com.gd.platform.login.GDLineLogin;
import com.gd.platform.util.GDConfig;
import com.gd.platform.util.GDTimeUtil;
import com.gd.platform.util.MD5;
import com.gd.sdk.dto.GDInfoUser;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GDLoginBindingAction extends GDAction {

    /**
     * Both helpers stay null until turn2Facebook or turn2Line runs; onActivityResult checks for
     * that.
     */
    GDFacebookLogin gdFacebookLogin;
    GDLineLogin gdLineLogin;

    public GDLoginBindingAction(Context context) {
        super(context);
    }

    /**
     * The password is optional: when it is null the key is left out. It is never part of the
     * signature.
     */
    public void bindingEmail(String account, String password) {
        GDInfoUser info = GDAppInfo.getInstance().getUserInfo(context);
        if (info == null) {
            return;
        }
        String sessionid = info.getSessionid();
        String token = info.getToken();
        String machineId = GDAppInfo.getInstance().getMachineID(context);
        String gameCode = GDAppInfo.getInstance().getGameCode(context);
        String sitecode = GDAppInfo.getInstance().getSiteCode(info);
        String showname = info.getShowname();
        String time = GDTimeUtil.getTimestamp();
        String signKey = "SIGN_KEY_PLACEHOLDER";
        // The signature covers the account and show name in this fixed order, ending with time and
        // key.
        String signature = MD5.getMD5(sessionid + token + machineId + gameCode + sitecode + "android" + account + showname + time + signKey);

        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("sessionid", sessionid);
        maps.put("token", token);
        maps.put("machineid", machineId);
        maps.put("gamecode", gameCode);
        maps.put("sitecode", sitecode);
        maps.put("comefrom", "android");
        maps.put("username", account);
        if (password != null) {
            maps.put("password", password);
        }
        maps.put("showname", showname);
        maps.put("timestamp", time);
        maps.put("language", GDAppInfo.getInstance().getLanguage(context));
        maps.put("platform", GDAppInfo.getInstance().getPlatform(context));
        maps.put("signature", signature);
        GDPostBean bean = new GDPostBean(GDConfig.GD_LOGIN_BINDING_EMAIL, 201);
        bean.setBodyMap(maps);
        jsonRequest(bean);
    }

    public void bindingPhone(String account, String password, String smsCode, String areaCode) {
        GDInfoUser info = GDAppInfo.getInstance().getUserInfo(context);
        if (info == null) {
            return;
        }
        String sessionid = info.getSessionid();
        String token = info.getToken();
        String machineId = GDAppInfo.getInstance().getMachineID(context);
        String gameCode = GDAppInfo.getInstance().getGameCode(context);
        String sitecode = GDAppInfo.getInstance().getSiteCode(info);
        String showname = info.getShowname();
        String time = GDTimeUtil.getTimestamp();
        String signKey = "SIGN_KEY_PLACEHOLDER";
        // Same order as bindingEmail plus smsCode before the time. Password and areacode are sent
        // but not signed.
        String signature = MD5.getMD5(sessionid + token + machineId + gameCode + sitecode + "android" + account + showname + smsCode + time + signKey);

        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("sessionid", sessionid);
        maps.put("token", token);
        maps.put("machineid", machineId);
        maps.put("gamecode", gameCode);
        maps.put("sitecode", sitecode);
        maps.put("comefrom", "android");
        maps.put("mobile", account);
        if (password != null) {
            maps.put("password", password);
        }
        maps.put("showname", showname);
        maps.put("smscode", smsCode);
        maps.put("timestamp", time);
        maps.put("language", GDAppInfo.getInstance().getLanguage(context));
        maps.put("platform", GDAppInfo.getInstance().getPlatform(context));
        maps.put("signature", signature);
        maps.put("areacode", areaCode);
        GDPostBean bean = new GDPostBean(GDConfig.GD_LOGIN_BINDING_PHONE, 203);
        bean.setBodyMap(maps);
        jsonRequest(bean);
    }

    /**
     * Used for Facebook: a null sitecode selects code 217 and sends no sitecode key.
     */
    private void bindThird(String third_id) {
        bindThird(third_id,null);
    }
    private void bindThird(String third_id,String sitecode) {
        GDInfoUser info = GDAppInfo.getInstance().getUserInfo(context);
        if (info == null) {
            return;
        }

        String sessionid = info.getSessionid();
        String token = info.getToken();
        String gameCode = GDAppInfo.getInstance().getGameCode(context);
        String time = GDTimeUtil.getTimestamp();
        String signKey = "SIGN_KEY_PLACEHOLDER";
        String signature = MD5.getMD5(sessionid + token + gameCode + third_id + time + signKey);

        HashMap<String, String> maps = new HashMap<String, String>();

        maps.put("sessionid", sessionid);
        maps.put("token", token);
        maps.put("gamecode", gameCode);
        maps.put("timestamp", time);
        // Both Facebook and Line ids travel under "fbid" to the same URL. Only the sitecode key
        // and the request code tell them apart.
        maps.put("fbid", third_id);
        maps.put("signature", signature);
        maps.put("comefrom", "android");
        maps.put("language", GDAppInfo.getInstance().getLanguage(context));
        maps.put("platform", GDAppInfo.getInstance().getPlatform(context));
        GDPostBean bean;
        // Calling equals on the literal keeps a null sitecode from throwing.
        if("line".equals(sitecode)){
            maps.put("sitecode",sitecode);
            bean = new GDPostBean(GDConfig.GD_LOGIN_BINDING_FACEBOOK, 218);
        }else{
            bean = new GDPostBean(GDConfig.GD_LOGIN_BINDING_FACEBOOK, 217);
        }

        bean.setBodyMap(maps);
        jsonRequest(bean);
    }

    public void turn2Facebook(Activity activity) {
        gdFacebookLogin = new GDFacebookLogin(activity);
        gdFacebookLogin.loginFacebbok(new GDFacebookLogin.LoginFacebookLitener() {
            @Override
            public void onFacebook(String facebookId) {
                bindThird(facebookId);
            }
        });
    }

    public void turn2Line(Activity activity) {
        gdLineLogin = new GDLineLogin(activity);
        gdLineLogin.lineLogin(new GDLineLogin.LineLoginListener() {
            @Override
            public void onSuccess(String lineId) {
                bindThird(lineId,"line");
            }
        });
    }

    /**
     * "code" is always stored. Only a success status parses and saves the binding list, and other
     * statuses leave the stored record unchanged.
     */
    @Override
    public void jsonRequestHandle(JSONObject response, int requestCode, int statusCode, GDPostBean bean) {
        getMap().put("code", statusCode);
        if (requestCode == 201) {
            if (statusCode == GDAction.default_code) {
                parseJson(response.toString());
                handlerLogEvent(GDEventType.GD_EVENT_TYPE_EMAIL_BIND, null);
            }
        } else if (requestCode == 203) {
            if (statusCode == GDAction.default_code) {
                parseJson(response.toString());
                handlerLogEvent(GDEventType.GD_EVENT_TYPE_PHONE_BIND, null);
            }
        } else if (requestCode == 217) {
            if (statusCode == GDAction.default_code) {
                parseJson(response.toString());
                handlerLogEvent(GDEventType.GD_EVENT_TYPE_FACEBOOK_BIND, null);
            }
        } else if (requestCode == 218) {
            if (statusCode == GDAction.default_code) {
                parseJson(response.toString());
                handlerLogEvent(GDEventType.GD_EVENT_TYPE_LINE_BIND, null);
            }
        }
    }

    /**
     * Expects "userid", "currentType" and a "data" array of {username, type}. A missing key or
     * wrong type throws JSONException, which is printed, and nothing is saved. Unlike
     * checkBinding, an empty array still saves a record holding only the user id.
     */
    private void parseJson(String data) {
        try {
            JSONObject object = new JSONObject(data);

            String userId = object.getString("userid");
            int currentType = object.getInt("currentType");

            JSONArray array = object.getJSONArray("data");
            GDBindingUserRecord record = new GDBindingUserRecord();
            record.setUserId(userId);
            for (int i = 0; i < array.length(); ++i) {

                JSONObject accountInfo = array.getJSONObject(i);

                String userAccount = accountInfo.getString("username");

                int type = accountInfo.getInt("type");

                if (type == GDConfig.GD_BINDING_TYPE_PHONE) {
                    record.setUserTypePhone(type);
                    record.setUserPhoneName(userAccount);
                } else if (type == GDConfig.GD_BINDING_TYPE_EMAIL) {
                    record.setUserTypeEmail(type);
                    record.setUserEmailName(userAccount);
                } else if (type == GDConfig.GD_BINDING_TYPE_FACEBOOK) {
                    record.setUserTypeFacebook(type);
                    record.setUserFacebookName(userAccount);
                } else if (type == GDConfig.GD_BINDING_TYPE_LINE) {
                    record.setUserTypeLine(type);
                    record.setUserLineName(userAccount);
                }

            }

            GDAppInfo.getInstance().saveUserBindingAccount(context, currentType, record);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 100 goes to Line and all others go to Facebook. Results that arrive before the matching
     * turn2 call are dropped by the null checks.
     */
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {

        if (requestCode == 100) {
            if (gdLineLogin != null) {
                gdLineLogin.onActivityResult(requestCode,resultCode,data);
            }
        } else {
            if (gdFacebookLogin != null) {
                gdFacebookLogin.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Binding failures need no cleanup here; the stored binding record simply stays as it was.
     */
    @Override
    public void requestFailed(VolleyError error, int requestCode, GDPostBean bean) {
    }
}
