/*
 * Drives guest and third-party (Facebook, Line) sign-in against the platform server and stores the
 * outcome on the device. loginTrial and loginThird build a signed form map, wrap it in a
 * GDPostBean with request code 101 or 102 and send it through jsonRequest; the base class then
 * calls jsonRequestHandle or requestFailed with that same code and bean. On success the handler
 * saves user info, a user record and bound-account data through GDAppInfo, and puts a User into
 * the shared result map. setActivity must run before loginFacebook, lineLogin or onActivityResult,
 * because it creates the two helpers they call.
 */
package com.gd.platform.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.android.volley.VolleyError;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.gd.core.GDPostBean;
import com.gd.platform.app.GDAppInfo;
import com.gd.platform.constant.GDEventType;
import com.gd.platform.dto.GDBindingUserAccountInfo;
import com.gd.platform.dto.GDBindingUserRecord;
import com.gd.platform.dto.GDThirdLogin;
import com.gd.platform.dto.GDTourLogin;
import com.gd.platform.dto.GDUserRecordInfo;
import com.gd.platform.listener.GDLoginActionListener;
import com.gd.platform.login.GDFacebookLogin;
import com.gd.platform.login.GDLineLogin;
import com.gd.platform.util.GDBitmap;
import com.gd.platform.util.GDConfig;
import com.gd.platform.util.GDTimeUtil;
import com.gd.platform.util.GDUtil;
import com.gd.platform.util.MD5;
import com.gd.sdk.GDLib;
import com.gd.sdk.dto.GDInfoUser;
import com.gd.sdk.dto.User;
import com.gd.utils.ResLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GDLoginAction extends GDAction {
    /**
     * Created in setActivity and null until then, like mLineLogin.
     */
    private GDFacebookLogin mGDFacebookLogin;
    /**
     * Receives the binding toast text; only showBindingToast reads it, and it sends nothing when
     * this is unset.
     */
    private GDLoginActionListener mGDLoginActionListener;
    private GDLineLogin mLineLogin;

    public GDLoginAction(Context context) {
        super(context);
    }

    public void setActivity(Activity mActivity) {
        mGDFacebookLogin = new GDFacebookLogin(mActivity);
        mLineLogin = new GDLineLogin(mActivity);
    }

    /**
     * Returns whether the trial-account warning should appear. It gives false when the stored flag
     * is already set or the current user has a bound phone or email. It gives true otherwise. The
     * flag is set only after a user is found, so while no user info is stored it keeps returning
     * true.
     */
    public boolean showWarningDialog() {
        if (GDLib.getInstance().getConfigSP(context).getIsShowTrialWarnning()) {
            return false;
        }
        GDInfoUser userInfo = GDAppInfo.getInstance().getUserInfo(context);
        if (userInfo == null) {
            return true;
        }
        GDBindingUserRecord record = GDAppInfo.getInstance().getUserBindingAccount(context, userInfo.getUserid());

        if (record != null) {
            String phoneName = record.getUserPhoneName();
            String emailName = record.getUserEmailName();
            if (phoneName != null || emailName != null) {
                return false;
            }

        }
        GDLib.getInstance().getConfigSP(context).setIsShowTrialWarnning(true);
        return true;
    }

    public void loginTrial() {
        HashMap<String, String> data = new HashMap<>();

        String machineId = GDAppInfo.getInstance().getMachineID(context);
        String gameCode = GDAppInfo.getInstance().getGameCode(context);
        String time = GDTimeUtil.getTimestamp();
        String signKey = "SIGN_KEY_PLACEHOLDER";
        // The literal "gdandroid" equals the sitecode and comefrom values sent below. Changing the
        // order or members of this concatenation changes the digest.
        String signature = MD5.getMD5(machineId + gameCode + "gdandroid" + time + signKey);
        data.put("machineid", machineId);
        data.put("gamecode", gameCode);
        data.put("sitecode", "gd");
        data.put("comefrom", "android");
        data.put("timestamp", time);
        data.put("language", GDAppInfo.getInstance().getLanguage(context));
        data.put("platform", GDAppInfo.getInstance().getPlatform(context));
        data.put("cpu", Build.CPU_ABI);
        // The signature is put after the emulator data, so no key merged from it can replace the
        // signature.
        data.putAll(GDUtil.getAndroidEmulatorData(context));
        data.put("signature", signature);

        // Code 101 routes the reply to the guest branch of jsonRequestHandle, where bean.getObj()
        // is cast to the class given here.
        GDPostBean bean = new GDPostBean(GDConfig.GD_LOGIN_TRIAL, 101, data, GDTourLogin.class);
        jsonRequest(bean);
    }

    private void loginThird(String third_id, String sitecode) {
        HashMap<String, String> data = new HashMap<String, String>();
        String machineId = GDAppInfo.getInstance().getMachineID(context);
        String gameCode = GDAppInfo.getInstance().getGameCode(context);
        String time = GDTimeUtil.getTimestamp();
        String signKey = "SIGN_KEY_PLACEHOLDER";
        // The order differs from loginTrial: third id, game code, site code, "android", machine
        // id, time, then key.
        String signature = MD5.getMD5(third_id + gameCode + sitecode + "android" + machineId + time + signKey);
        data.put("thirdid", third_id);
        data.put("machineid", machineId);
        data.put("gamecode", gameCode);
        data.put("sitecode", sitecode);
        data.put("comefrom", "android");
        data.put("timestamp", time);
        data.put("language", GDAppInfo.getInstance().getLanguage(context));
        data.put("platform", GDAppInfo.getInstance().getPlatform(context));
        data.put("signature", signature);

        GDPostBean bean = new GDPostBean(GDConfig.GD_LOGIN_THIRD, 102, data, GDThirdLogin.class);
        // Only Facebook requests get this data map with type 1, which lets both failure paths log
        // out of Facebook; Line requests get no such map here.
        if (sitecode.equals("fb")) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("type", 1);
            bean.setData(map);
        }
        jsonRequest(bean);
    }

    /**
     * The server call starts only after the Facebook helper reports an id. It needs setActivity
     * first, or mGDFacebookLogin is null.
     */
    public void loginFacebook() {
        mGDFacebookLogin.loginFacebbok(new GDFacebookLogin.LoginFacebookLitener() {
            @Override
            public void onFacebook(String facebookId) {
                loginThird(facebookId, "fb");
            }
        });
    }

    /**
     * Same flow as loginFacebook, but the id reaches loginThird with site code "line".
     */
    public void lineLogin() {
        mLineLogin.lineLogin(new GDLineLogin.LineLoginListener() {
            @Override
            public void onSuccess(String lineId) {
                loginThird(lineId, "line");
            }

        });
    }

    /**
     * Fills the shared result map: "code" is always set, and "user" only on success. Any other
     * status leaves "user" out.
     */
    @Override
    public void jsonRequestHandle(JSONObject response, int requestCode, int statusCode, GDPostBean bean) {
        Map<String, Object> map = getMap();
        map.put("code", statusCode);
        if (requestCode == 101) {
            GDTourLogin gdLogin = (GDTourLogin) bean.getObj();

            if (statusCode == GDAction.default_code) {
                List<GDBindingUserAccountInfo> datas = gdLogin.getData();
                // currentType arrives as a string; a non-numeric value makes parseInt throw before
                // anything is saved.
                checkBinding(Integer.parseInt(gdLogin.getCurrentType()), gdLogin.getUserid(), datas);
                GDInfoUser info = new GDInfoUser();
                info.setUserid(gdLogin.getUserid());
                info.setShowname(gdLogin.getShowname());
                info.setLoginType(Integer.parseInt(gdLogin.getCurrentType()));
                info.setSessionid(gdLogin.getSessionid());
                info.setToken(gdLogin.getToken());
                GDAppInfo.getInstance().saveUserInfo(context, info);

                GDUserRecordInfo recordInfo = new GDUserRecordInfo();
                recordInfo.setUserId(gdLogin.getUserid());
                recordInfo.setUserName(gdLogin.getShowname());
                recordInfo.setUserLoginType(Integer.parseInt(gdLogin.getCurrentType()));
                recordInfo.setUserSessionid(gdLogin.getSessionid());
                GDAppInfo.getInstance().saveUserRecord(context, recordInfo);

                // Hands the show id, random password and game name to GDBitmap, which only happens
                // for guest accounts.
                GDBitmap.saveTrialUIDBitmap(context, gdLogin.getShowid(), gdLogin.getRandomPwd(), GDAppInfo.getInstance().getPluginParams(context).getGameName());


                User user = new User();
                user.setUserId(gdLogin.getUserid());
                user.setSessionId(gdLogin.getSessionid());
                user.setToken(gdLogin.getToken());
                user.setLoginType(Integer.parseInt(gdLogin.getCurrentType()));
                map.put("user", user);
                handlerLogEvent(GDEventType.GD_EVENT_TYPE_GUEST_LOGIN, null);
            }
        } else if (requestCode == 102) {
            GDThirdLogin gdLogin = (GDThirdLogin) bean.getObj();
            // The reply does not echo the third id or site code, so they are read back from the
            // body this request sent.
            HashMap<String, String> maps = bean.getBodyMap();
            if (statusCode == GDAction.default_code) {

                List<GDBindingUserAccountInfo> datas = gdLogin.getData();
                checkBinding(Integer.parseInt(gdLogin.getCurrentType()), gdLogin.getUserid(), datas);
                String third_id = maps.get("thirdid");
                GDInfoUser info = new GDInfoUser();
                info.setUserid(gdLogin.getUserid());
                info.setShowname(gdLogin.getShowname());
                info.setLoginType(Integer.parseInt(gdLogin.getCurrentType()));
                String siteCode = maps.get("sitecode");
                // siteCode is "fb" or "line" as set by loginThird; for any other value no third
                // type is stored.
                if (siteCode.equals("line")) {
                    info.setThirdType(GDConfig.THIRD_TYPE_LINE);
                } else if (siteCode.equals("fb")) {
                    info.setThirdType(GDConfig.THIRD_TYPE_FACEBOOK);
                }
                info.setSessionid(gdLogin.getSessionid());
                info.setToken(gdLogin.getToken());
                GDAppInfo.getInstance().saveUserInfo(context, info);

                GDUserRecordInfo recordInfo = new GDUserRecordInfo();
                recordInfo.setUserId(gdLogin.getUserid());
                recordInfo.setUserName(gdLogin.getShowname());
                recordInfo.setUserLoginType(Integer.parseInt(gdLogin.getCurrentType()));
                recordInfo.setUserSessionid(gdLogin.getSessionid());
                if (siteCode.equals("line")) {
                    recordInfo.setThirdType(GDConfig.THIRD_TYPE_LINE);
                    recordInfo.setLineUserID(third_id);
                } else if (siteCode.equals("fb")) {
                    recordInfo.setThirdType(GDConfig.THIRD_TYPE_FACEBOOK);
                    recordInfo.setFbUserID(third_id);
                }
                GDAppInfo.getInstance().saveUserRecord(context, recordInfo);

                User user = new User();
                user.setUserId(gdLogin.getUserid());
                user.setSessionId(gdLogin.getSessionid());
                user.setToken(gdLogin.getToken());
                user.setLoginType(Integer.parseInt(gdLogin.getCurrentType()));
                // Any site code other than "line" is treated as a Facebook id here, unlike the two
                // checks above.
                if (siteCode.equals("line")) {
                    user.setLineUserID(third_id);
                } else {
                    user.setFbUserID(third_id);
                }
                map.put("user", user);
                if (siteCode.equalsIgnoreCase("fb")) {
                    handlerLogEvent(GDEventType.GD_EVENT_TYPE_FB_LOGIN, null);
                } else if (siteCode.equalsIgnoreCase("line")) {
                    handlerLogEvent(GDEventType.GD_EVENT_TYPE_LINE_LOGIN, null);
                }
            } else if (bean.getData() != null) {
                // only facebook requests carry a data map with "type"
                int type = (int) bean.getData().get("type");
                if (type == 1) {
                    handlerFBError();
                }
            }
        }
    }

    /**
     * Handles failures reported through VolleyError. Nothing is written to the result map. Only
     * Facebook requests with code 102 trigger the logout.
     */
    @Override
    public void requestFailed(VolleyError error, int requestCode, GDPostBean bean) {
        if (requestCode == 102 && bean.getData() != null) {
            int type = (int) bean.getData().get("type");
            if (type == 1) {
                handlerFBError();
            }
        }
    }

    /**
     * Folds the server's bound-account list into one record per user. Unknown types are skipped,
     * and a later entry of the same type overwrites an earlier one. A null or empty list saves
     * nothing, so any earlier record stays.
     */
    private void checkBinding(int currentType, String uid, List<GDBindingUserAccountInfo> datas) {
        if (datas != null && datas.size() > 0) {
            GDBindingUserRecord record = new GDBindingUserRecord();
            record.setUserId(uid);
            int type = 0;
            for (GDBindingUserAccountInfo info : datas) {
                type = info.getType();
                if (type == GDConfig.GD_BINDING_TYPE_PHONE) {
                    record.setUserTypePhone(type);
                    record.setUserPhoneName(info.getUsername());
                } else if (type == GDConfig.GD_BINDING_TYPE_EMAIL) {
                    record.setUserTypeEmail(type);
                    record.setUserEmailName(info.getUsername());
                } else if (type == GDConfig.GD_BINDING_TYPE_FACEBOOK) {
                    record.setUserTypeFacebook(type);
                    record.setUserFacebookName(info.getUsername());
                } else if (type == GDConfig.GD_BINDING_TYPE_LINE) {
                    record.setUserTypeLine(type);
                    record.setUserLineName(info.getUsername());
                }
            }
            GDAppInfo.getInstance().saveUserBindingAccount(context, currentType, record);
        }
    }

    public void setEventListener(GDLoginActionListener loginActionListener) {
        this.mGDLoginActionListener = loginActionListener;
    }

    /**
     * Request code 100 goes to the Line helper and every other code to Facebook. Both helpers must
     * exist, so setActivity must have run.
     */
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        if (requestCode == 100) {
            mLineLogin.onActivityResult(requestCode, resultCode, data);
        } else {
            mGDFacebookLogin.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * The isInitialized guard means no LoginManager call is made before the Facebook SDK is set
     * up.
     */
    public void handlerFBError() {
        if (FacebookSdk.isInitialized()) {
            LoginManager manager = LoginManager.getInstance();
            manager.logOut();
        }
    }

    /**
     * Returns silently when the user has a bound phone or email. Email and phone logins get no
     * toast. Trial, third-party and Google logins each map to a string resource name whose text
     * goes to the listener.
     */
    public void showBindingToast(User user) {
        GDBindingUserRecord record = GDAppInfo.getInstance().getUserBindingAccount(context, user.getUserId());
        if (record != null) {
            String phoneName = record.getUserPhoneName();
            String emailName = record.getUserEmailName();
            if (phoneName != null || emailName != null) {
                return;
            }
        }
        int loginType = user.getLoginType();
        if (loginType != GDConfig.GD_LOGIN_TYPE_EMAIL && loginType != GDConfig.GD_LOGIN_TYPE_PHONE) {
            String str = null;
            if (loginType == GDConfig.GD_LOGIN_TYPE_TRIAL) {
                str = "gd_login_binding_msg_trial";
            } else if (loginType == GDConfig.GD_LOGIN_TYPE_THIRD) {
                // GD_LOGIN_TYPE_THIRD uses the Facebook message for every third-party login, Line
                // included.
                str = "gd_login_binding_msg_facebook";
            } else if (loginType == GDConfig.GD_LOGIN_TYPE_GOOGLE) {
                str = "gd_login_binding_msg_google";
            }
            if (mGDLoginActionListener != null) {
                mGDLoginActionListener.showLoginBindingToast(ResLoader.getString(context, str));
            }
        }
    }

    /**
     * Lists bound phone then email as {type, value} maps for the stored user. It uses the passed
     * context rather than the field. It returns null instead of an empty list when there is no
     * record or neither is bound.
     */
    public List<Map<String, String>> showBindingedDialog(Context context) {
        List<Map<String, String>> list = new ArrayList<>();
        GDInfoUser info = GDAppInfo.getInstance().getUserInfo(context);
        GDBindingUserRecord record = GDAppInfo.getInstance().getUserBindingAccount(context, info.getUserid());
        if (record == null) {
            return null;
        }
        String phoneName = record.getUserPhoneName();
        String mailName = record.getUserEmailName();
        if (phoneName != null) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "phone");
            map.put("value", record.getUserPhoneName());
            list.add(map);
        }

        if (mailName != null) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "email");
            map.put("value", record.getUserEmailName());
            list.add(map);
        }

        if (list.size() > 0) {
            return list;
        }
        return null;
    }


}
