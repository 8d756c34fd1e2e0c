/*
 * Static helpers for the SDK's UI, JSON and endpoint setup: switching the Resources locale,
 * choosing a login-type icon, serializing models with fastjson, Base64 text coding, hiding the
 * soft keyboard and gathering device build strings. Most of the rest manages the mutable static
 * URL fields of GDConfig: setUrlType overwrites the endpoint and document URLs according to the
 * type from getConfigSP(context).getGDUrlType(), and getPrivacy, getServiceterms and getSuratcara
 * read the document fields it writes. Those readers return type-specific pages only after
 * setUrlType has run; before that, or for a type outside 1 to 4, they return whatever GDConfig
 * already holds. getADUrl, getErrorLogUrl and getLogUrl rebuild their URL from base constants on
 * every call instead, so they do not depend on that order.
 */
package com.gd.platform.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.gd.sdk.GDLib;
import com.gd.utils.ResLoader;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holds no state of its own and every method is static; the shared state it changes is the
 * Resources configuration in setLanguage and the public static fields of GDConfig in setUrlType.
 */
public class GDUtil {
    /**
     * Changes the locale of the given Resources in place, so later lookups through this Resources
     * resolve against the new locale; views already built keep the text they were given until they
     * load it again.
     */
    public static void setLanguage(Resources res, Locale locale) {
        Configuration conf = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        // The Configuration returned by getConfiguration is edited directly, and the change takes
        // effect only through the updateConfiguration call below; passing dm back replaces the
        // locale while leaving the display metrics as they were.
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * Sets the icon of imageView for a login type: third-party logins pick a named drawable by
     * thirdType, trial logins use a bitmap built by GDBitmap, email and phone logins share one
     * drawable, and GD_LOGIN_TYPE_GOOGLE has its own. A loginType that matches no branch leaves
     * the ImageView untouched, so an icon set by an earlier call stays visible.
     */
    public static void setLoginTypeIcon(int loginType, ImageView imageView, int thirdType) {
        if (loginType == GDConfig.GD_LOGIN_TYPE_THIRD) {
            // The empty start value is always replaced by one of the three branches below before
            // it is used.
            String iconName = "";
            // With type 1, thirdType 0 and 1 pick their own icons, and every other value,
            // negatives included, gets the trial icon.
            if (thirdType == GDConfig.THIRD_TYPE_FACEBOOK) {
                iconName = "gd_login_type_facebook";
            } else if (thirdType == GDConfig.THIRD_TYPE_LINE) {
                iconName = "gd_login_type_line";
            } else {
                iconName = "gd_login_type_trial";
            }
            // Drawables are looked up by resource name through ResLoader with the view's own
            // Context, so the names chosen above have to exist as drawable resources of the app.
            imageView.setImageDrawable(ResLoader.getDrawable(imageView.getContext(), iconName));
        } else if (loginType == GDConfig.GD_LOGIN_TYPE_TRIAL) {
            // Only the trial icon comes as a Bitmap from GDBitmap, which is why this branch uses
            // setImageBitmap instead of setImageDrawable.
            imageView.setImageBitmap(GDBitmap.getTrialBitmap(imageView.getContext()));
        } else if (loginType == GDConfig.GD_LOGIN_TYPE_EMAIL || loginType == GDConfig.GD_LOGIN_TYPE_PHONE) {
            imageView.setImageDrawable(ResLoader.getDrawable(imageView.getContext(), "gd_login_type_gamedreamer"));
        } else if (loginType == GDConfig.GD_LOGIN_TYPE_GOOGLE) {
            imageView.setImageDrawable(ResLoader.getDrawable(imageView.getContext(), "gd_login_type_google"));
        }
    }

    /**
     * Wraps each model under a key made from its lower-cased simple class name and serializes the
     * map as one JSON object; for example, instances of classes named UserInfo and RoleData give
     * the keys "userinfo" and "roledata". Two models of the same class share a key, so the later
     * argument replaces the earlier one; a null argument fails at getClass, and no arguments give
     * "{}".
     */
    public static String toJson(Object... models) {
        Map<String, Object> map = new HashMap<>();
        for (Object model : models) {
            // getSimpleName drops the package, so classes with equal simple names in different
            // packages also collide on one key.
            map.put(model.getClass().getSimpleName().toLowerCase(), model);
        }
        // JSON.toJSON first turns the map into fastjson's JSON tree and toString renders that tree
        // as text; the key order comes from the HashMap, not from the argument order.
        return JSON.toJSON(map).toString();
    }

    /**
     * Serializes one model directly, without the class-name wrapper that toJson adds.
     */
    public static String toExtraJson(Object model) {
        return JSON.toJSON(model).toString();
    }

    /**
     * Builds a one-entry object, so ("uid", 42) gives {"uid":42}; the value is converted by
     * fastjson just as a whole model would be.
     */
    public static String toExtraJson(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return JSON.toJSON(map).toString();
    }

    /**
     * Unlike the toExtraJson overloads this writes the text in one step with toJSONString, and
     * WriteEnumUsingToString makes each enum value appear as the string from its toString() rather
     * than its constant name, which differs only for enums that override toString.
     */
    public static String toExtraJsonWithEnumToString(Object model) {
        return JSON.toJSONString(model, SerializerFeature.WriteEnumUsingToString);
    }

    /**
     * Asks the input method manager to close the keyboard for the window v belongs to; v is used
     * only for its window token, so any view attached to that window serves, and flags 0 sets no
     * restriction on which kind of shown keyboard is hidden.
     */
    public static void hideSoftInput(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Encodes the platform-default bytes of key with Base64.DEFAULT, which wraps lines and ends
     * with a newline, then replaces each '+' with its percent-escape "%2B" so a plus is not read
     * as a space inside a URL-encoded parameter. For example "~~~" is the bytes 0x7E 0x7E 0x7E,
     * which encode to "fn5+" and a newline, returned as "fn5%2B" followed by that newline.
     */
    public static String base64Encode(String key) {
        return new String(Base64.encode(key.getBytes(), Base64.DEFAULT)).replace("+", "%2B");
    }

    /**
     * Reverses only the Base64 step of base64Encode: a "%2B" escape is not turned back into '+',
     * so escaped text has to be unescaped before it comes here. Any exception, including a null
     * key or malformed Base64, is caught and printed, and the method then returns the empty result
     * it started with.
     */
    public static String base64Decode(String key) {
        String result = "";
        try {
            // The decoded bytes become text with the platform default charset, the same one
            // base64Encode uses for getBytes, so a round trip on one device keeps non-ASCII text
            // intact.
            result = new String(Base64.decode(key.getBytes(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Maps a language tag to one of the four privacy fields of GDConfig. The match ignores case
     * but needs the underscore form, so "ZH_tw" picks the TW field while "zh-TW" or a bare "zh"
     * falls through to EN; all three Chinese tags share the TW field. A null lang throws
     * NullPointerException at the first equalsIgnoreCase.
     */
    public static String getPrivacy(String lang){
        if(lang.equalsIgnoreCase("zh_CN")||lang.equalsIgnoreCase("zh_TW")||lang.equalsIgnoreCase("zh_HK")){
            // These fields are reassigned by setUrlType, so the URL returned here depends on
            // whether, and with which type, that method has already run.
            return GDConfig.PRIVACY_TW;
        }else if(lang.equalsIgnoreCase("th_TH")){
            return GDConfig.PRIVACY_TH;
        }
        else if(lang.equalsIgnoreCase("ko_KR")){
            return GDConfig.PRIVACY_KR;
        }
        else{
            return GDConfig.PRIVACY_EN;
        }
    }
    /**
     * Same tag matching as getPrivacy over the SERVICE_TERMS fields; after setUrlType with type 2
     * or 4 all four fields hold one page, so the language then makes no difference.
     */
    public static String getServiceterms(String lang){
        if(lang.equalsIgnoreCase("zh_CN")||lang.equalsIgnoreCase("zh_TW")||lang.equalsIgnoreCase("zh_HK")){
            return GDConfig.SERVICE_TERMS_TW;
        }else if(lang.equalsIgnoreCase("th_TH")){
            return GDConfig.SERVICE_TERMS_TH;
        }
        else if(lang.equalsIgnoreCase("ko_KR")){
            return GDConfig.SERVICE_TERMS_KR;
        }else{
            return GDConfig.SERVICE_TERMS_EN;
        }
    }
    /**
     * Same tag matching over the SURAT_CARA fields; after setUrlType with type 3 only the TW group
     * has its own page, and TH, KR and EN share one.
     */
    public static String getSuratcara(String lang){
        if(lang.equalsIgnoreCase("zh_CN")||lang.equalsIgnoreCase("zh_TW")||lang.equalsIgnoreCase("zh_HK")){
            return GDConfig.SURAT_CARA_TW;
        }else if(lang.equalsIgnoreCase("th_TH")){
            return GDConfig.SURAT_CARA_TH;
        }
        else if(lang.equalsIgnoreCase("ko_KR")){
            return GDConfig.SURAT_CARA_KR;
        }else{
            return GDConfig.SURAT_CARA_EN;
        }
    }
    /**
     * Collects device values into a map with four string entries: the build serial, androidIMEI,
     * the network operator name and one lower-cased line of build fields. Null serial or operator
     * values are stored as empty strings, so every key is present and no value is null.
     */
    public static Map<String, String> getAndroidEmulatorData(Context context) {
        Map<String, String> map = new HashMap<>();

        String androidSerial = Build.SERIAL;
        String androidIMEI = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String androidNetworkOperator = telephonyManager.getNetworkOperatorName();

        // Seven Build fields are joined with " , " in a fixed order, fingerprint first and
        // hardware last, and lower-cased as a whole; a null Build field shows up as the text
        // "null" through string concatenation.
        String androidBuildDetails = (Build.FINGERPRINT + " , " + Build.DEVICE + " , " + Build.MODEL + " , " + Build.BRAND + " , " + Build.PRODUCT + " , " + Build.MANUFACTURER + " , " + Build.HARDWARE).toLowerCase();

        map.put("androidSerial", (androidSerial == null) ? "" : androidSerial);
        map.put("androidIMEI", androidIMEI);
        map.put("androidNetworkOperator", (androidNetworkOperator == null) ? "" : androidNetworkOperator);
        map.put("androidBuildDetails", androidBuildDetails);

        return map;
    }
    /**
     * Points the endpoint fields of GDConfig at one of four server sets chosen by the stored url
     * type. Each branch writes the same fields in the same order, each endpoint being the branch's
     * base for its service group plus a fixed path, and then sets the privacy, SERVICE_TERMS and
     * SURAT_CARA fields to fixed page URLs. Any other type changes nothing, so fields keep their
     * earlier values. It has to run before code reads these endpoint fields.
     */
    public static void setUrlType(Context context){
        // The type is read again on each call, so a changed stored value takes effect at the next
        // call of this method or of the three URL getters below.
        int gdUrlType = GDLib.getInstance().getConfigSP(context).getGDUrlType();
        if(gdUrlType ==1){
            // Type 1 builds every endpoint from the *_TW bases; this login field, for instance,
            // becomes GD_XMUSER_TW followed by "/user/freeLogin".
            GDConfig.GD_LOGIN_FREE= GDConfig.GD_XMUSER_TW+"/user/freeLogin";
            GDConfig.GD_LOGIN_TRIAL=GDConfig.GD_XMUSER_TW+"/user/tourLogin";
            GDConfig.GD_LOGIN_THIRD=GDConfig.GD_XMUSER_TW+"/user/tpLogin";
            GDConfig.GD_LOGIN_MEMBER=GDConfig.GD_XMUSER_TW+"/user/phEmailLogin";
            GDConfig.GD_FORGET_SEND_EMAIL=GDConfig.GD_XMUSER_TW+"/user/forgetPwdMail";
            GDConfig.GD_FORGET_PASSWORD=GDConfig.GD_XMUSER_TW+"/user/forgotPwd";
            GDConfig.GD_LOGIN_BINDING_EMAIL=GDConfig.GD_XMUSER_TW+"/user/emailBind";
            GDConfig.GD_LOGIN_BINDING_PHONE=GDConfig.GD_XMUSER_TW+"/user/mobileBind";
            GDConfig.GD_LOGIN_BINDING_FACEBOOK=GDConfig.GD_XMUSER_TW+"/user/tourBindFB";
            GDConfig.GD_CHECK_UID=GDConfig.GD_XMUSER_TW+"/user/checkTouristPwd";
            GDConfig.GD_FIND_UID_BINDING_EMAIL=GDConfig.GD_XMUSER_TW+"/user/forgotNEmailBind";
            GDConfig.GD_FIND_UID_BINDING_MOBILE=GDConfig.GD_XMUSER_TW+"/user/forgotNMobileBind";
            // Paths keep a fixed base per group in every branch: account calls on XMUSER, server,
            // store, item, phone-area and pay-channel data on XMDATA, question calls on
            // XMCUSTOMER, gift calls on XMACTIVITY and order and payment calls on XMPAY.
            GDConfig.GET_QUESTION_TYPE_LIST=GDConfig.GD_XMDATA_TW+"/enum/getCustomerType";
            GDConfig.GET_QUESTION_LIST=GDConfig.GD_XMCUSTOMER_TW+"/gameQuestion/question/list";
            GDConfig.SEND_QUESTION=GDConfig.GD_XMCUSTOMER_TW+"/gameQuestion/question/save";
            GDConfig.GET_QA_LIST=GDConfig.GD_XMCUSTOMER_TW+"/gameQuestion/answer/list";
            GDConfig.CS_SCORE=GDConfig.GD_XMCUSTOMER_TW+"/gameQuestion/question/mark";
            GDConfig.CS_SAVE=GDConfig.GD_XMCUSTOMER_TW+"/gameQuestion/answer/save";
            GDConfig.GET_SERVICE_LIST=GDConfig.GD_XMDATA_TW+"/server/get/server/list";
            GDConfig.APPOIT_SERVER=GDConfig.GD_XMDATA_TW+"/server/get/appoint/server";
            GDConfig.SAVE_SERVER=GDConfig.GD_XMDATA_TW+"/server/setNearestServer";
            GDConfig.GET_STORES=GDConfig.GD_XMDATA_TW+"/data/getStoreList";
            GDConfig.GD_SYSTEM_MESSAGE=GDConfig.GD_XMDATA_TW+"/data/getGameMessage";
            GDConfig.GD_GAME_GIFT_LIST=GDConfig.GD_XMACTIVITY_TW+"/active/getGamePackage";
            GDConfig.GD_CHECK_SERVER_ENC=GDConfig.GD_XMDATA_TW+"/server/checkEnc";
            GDConfig.GD_CHECK_SERVER=GDConfig.GD_XMDATA_TW+"/server/check";
            GDConfig.GD_GET_GAME_GIFT=GDConfig.GD_XMACTIVITY_TW+"/active/getGamePackageNum";
            GDConfig.GD_RESET_PASSWORD=GDConfig.GD_XMUSER_TW+"/user/changePwd";
            GDConfig.GD_GET_PHONE_AREA=GDConfig.GD_XMDATA_TW+"/enum/getPhoneArea";
            GDConfig.GD_GET_PAY_LIST=GDConfig.GD_XMDATA_TW+"/payChannel/getGamePayChannel";
            GDConfig.GD_GET_ITEM_LIST=GDConfig.GD_XMDATA_TW+"/item/get/itemList";
            GDConfig.GD_GET_ORDER=GDConfig.GD_XMPAY_TW+"/google/order";
            GDConfig.GD_PAY=GDConfig.GD_XMPAY_TW+"/google/pay";
            GDConfig.GD_PAY_MISS=GDConfig.GD_XMPAY_TW+"/google/pay4miss";
            // TEST_TOUR_LOGIN_URL gets the same tourLogin path and base as GD_LOGIN_TRIAL.
            GDConfig.TEST_TOUR_LOGIN_URL=GDConfig.GD_XMUSER_TW+"/user/tourLogin";
            // ERR_LOG_URL, EVENT_LOG_URL and GD_ADV_START hold the same values that
            // getErrorLogUrl, getLogUrl and getADUrl rebuild for this type, so a path changed here
            // has to be changed there too.
            GDConfig.ERR_LOG_URL=GDConfig.GD_XMERRORLOG_TW+"/errorlog/sdk";
            GDConfig.EVENT_LOG_URL=GDConfig.GD_XMLOG_TW+"/log/db";
            GDConfig.GD_FORGET_SMS=GDConfig.GD_XMUSER_TW+"/user/forgetPwdSMS";
            GDConfig.GD_BIND_SMS=GDConfig.GD_XMUSER_TW+"/user/userBindSMS";
            GDConfig.GD_BIND_VALID_SMS=GDConfig.GD_XMUSER_TW+"/user/validsms";
            GDConfig.GD_VALID_EMAIL=GDConfig.GD_XMUSER_TW+"/user/validmail";
            GDConfig.GD_ADV_START=GDConfig.GD_XMADV_TW+"/adv/openApps";
            // Type 1 gives each language group its own document page, unlike the one shared page
            // of types 2 and 4.
            GDConfig.PRIVACY_TW="https://www.publisher-one.example/CH/privacy.html";
            GDConfig.PRIVACY_TH="https://www.publisher-one.example/TH/privacy.html";
            GDConfig.PRIVACY_KR="https://www.publisher-one.example/KR/privacy.html";
            GDConfig.PRIVACY_EN="https://www.publisher-one.example/EN/privacy.html";

            GDConfig.SERVICE_TERMS_TW="https://www.publisher-one.example/CH/serviceterms.html";
            GDConfig.SERVICE_TERMS_TH="https://www.publisher-one.example/TH/serviceterms.html";
            GDConfig.SERVICE_TERMS_KR="https://www.publisher-one.example/KR/serviceterms.html";
            GDConfig.SERVICE_TERMS_EN="https://www.publisher-one.example/EN/serviceterms.html";

            GDConfig.SURAT_CARA_TW="https://www.publisher-one.example/CH/suratcara.html";
            GDConfig.SURAT_CARA_TH="https://www.publisher-one.example/TH/suratcara.html";
            GDConfig.SURAT_CARA_KR="";
            GDConfig.SURAT_CARA_EN="https://www.publisher-one.example/EN/suratcara.html";
        }else if(gdUrlType==2){
            GDConfig.GD_LOGIN_FREE= GDConfig.GD_XMUSER_POSEIDON+"/user/freeLogin";
            GDConfig.GD_LOGIN_TRIAL=GDConfig.GD_XMUSER_POSEIDON+"/user/tourLogin";
            GDConfig.GD_LOGIN_THIRD=GDConfig.GD_XMUSER_POSEIDON+"/user/tpLogin";
            GDConfig.GD_LOGIN_MEMBER=GDConfig.GD_XMUSER_POSEIDON+"/user/phEmailLogin";
            GDConfig.GD_FORGET_SEND_EMAIL=GDConfig.GD_XMUSER_POSEIDON+"/user/forgetPwdMail";
            GDConfig.GD_FORGET_PASSWORD=GDConfig.GD_XMUSER_POSEIDON+"/user/forgotPwd";
            GDConfig.GD_LOGIN_BINDING_EMAIL=GDConfig.GD_XMUSER_POSEIDON+"/user/emailBind";
            GDConfig.GD_LOGIN_BINDING_PHONE=GDConfig.GD_XMUSER_POSEIDON+"/user/mobileBind";
            GDConfig.GD_LOGIN_BINDING_FACEBOOK=GDConfig.GD_XMUSER_POSEIDON+"/user/tourBindFB";
            GDConfig.GD_CHECK_UID=GDConfig.GD_XMUSER_POSEIDON+"/user/checkTouristPwd";
            GDConfig.GD_FIND_UID_BINDING_EMAIL=GDConfig.GD_XMUSER_POSEIDON+"/user/forgotNEmailBind";
            GDConfig.GD_FIND_UID_BINDING_MOBILE=GDConfig.GD_XMUSER_POSEIDON+"/user/forgotNMobileBind";
            GDConfig.GET_QUESTION_TYPE_LIST=GDConfig.GD_XMDATA_POSEIDON+"/enum/getCustomerType";
            GDConfig.GET_QUESTION_LIST=GDConfig.GD_XMCUSTOMER_POSEIDON+"/gameQuestion/question/list";
            GDConfig.SEND_QUESTION=GDConfig.GD_XMCUSTOMER_POSEIDON+"/gameQuestion/question/save";
            GDConfig.GET_QA_LIST=GDConfig.GD_XMCUSTOMER_POSEIDON+"/gameQuestion/answer/list";
            GDConfig.CS_SCORE=GDConfig.GD_XMCUSTOMER_POSEIDON+"/gameQuestion/question/mark";
            GDConfig.CS_SAVE=GDConfig.GD_XMCUSTOMER_POSEIDON+"/gameQuestion/answer/save";
            GDConfig.GET_SERVICE_LIST=GDConfig.GD_XMDATA_POSEIDON+"/server/get/server/list";
            GDConfig.APPOIT_SERVER=GDConfig.GD_XMDATA_POSEIDON+"/server/get/appoint/server";
            GDConfig.SAVE_SERVER=GDConfig.GD_XMDATA_POSEIDON+"/server/setNearestServer";
            GDConfig.GET_STORES=GDConfig.GD_XMDATA_POSEIDON+"/data/getStoreList";
            GDConfig.GD_SYSTEM_MESSAGE=GDConfig.GD_XMDATA_POSEIDON+"/data/getGameMessage";
            GDConfig.GD_GAME_GIFT_LIST=GDConfig.GD_XMACTIVITY_POSEIDON+"/active/getGamePackage";
            GDConfig.GD_CHECK_SERVER_ENC=GDConfig.GD_XMDATA_POSEIDON+"/server/checkEnc";
            GDConfig.GD_CHECK_SERVER=GDConfig.GD_XMDATA_POSEIDON+"/server/check";
            GDConfig.GD_GET_GAME_GIFT=GDConfig.GD_XMACTIVITY_POSEIDON+"/active/getGamePackageNum";
            GDConfig.GD_RESET_PASSWORD=GDConfig.GD_XMUSER_POSEIDON+"/user/changePwd";
            GDConfig.GD_GET_PHONE_AREA=GDConfig.GD_XMDATA_POSEIDON+"/enum/getPhoneArea";
            GDConfig.GD_GET_PAY_LIST=GDConfig.GD_XMDATA_POSEIDON+"/payChannel/getGamePayChannel";
            GDConfig.GD_GET_ITEM_LIST=GDConfig.GD_XMDATA_POSEIDON+"/item/get/itemList";
            GDConfig.GD_GET_ORDER=GDConfig.GD_XMPAY_POSEIDON+"/google/order";
            GDConfig.GD_PAY=GDConfig.GD_XMPAY_POSEIDON+"/google/pay";
            GDConfig.GD_PAY_MISS=GDConfig.GD_XMPAY_POSEIDON+"/google/pay4miss";
            GDConfig.TEST_TOUR_LOGIN_URL=GDConfig.GD_XMUSER_POSEIDON+"/user/tourLogin";
            GDConfig.ERR_LOG_URL=GDConfig.GD_XMERRORLOG_POSEIDON+"/errorlog/sdk";
            GDConfig.EVENT_LOG_URL=GDConfig.GD_XMLOG_POSEIDON+"/log/db";
            GDConfig.GD_FORGET_SMS=GDConfig.GD_XMUSER_POSEIDON+"/user/forgetPwdSMS";
            GDConfig.GD_BIND_SMS=GDConfig.GD_XMUSER_POSEIDON+"/user/userBindSMS";
            GDConfig.GD_BIND_VALID_SMS=GDConfig.GD_XMUSER_POSEIDON+"/user/validsms";
            GDConfig.GD_VALID_EMAIL=GDConfig.GD_XMUSER_POSEIDON+"/user/validmail";
            GDConfig.GD_ADV_START=GDConfig.GD_XMADV_POSEIDON+"/adv/openApps";
            // All four privacy fields hold one page here, as do the SERVICE_TERMS and SURAT_CARA
            // groups, so the three document getters return the same URL for every lang.
            GDConfig.PRIVACY_TW="https://www.publisher-two.example/CH/privacy.html";
            GDConfig.PRIVACY_TH="https://www.publisher-two.example/CH/privacy.html";
            GDConfig.PRIVACY_KR="https://www.publisher-two.example/CH/privacy.html";
            GDConfig.PRIVACY_EN="https://www.publisher-two.example/CH/privacy.html";

            GDConfig.SERVICE_TERMS_TW="https://www.publisher-two.example/CH/serviceterms.html";
            GDConfig.SERVICE_TERMS_TH="https://www.publisher-two.example/CH/serviceterms.html";
            GDConfig.SERVICE_TERMS_KR="https://www.publisher-two.example/CH/serviceterms.html";
            GDConfig.SERVICE_TERMS_EN="https://www.publisher-two.example/CH/serviceterms.html";

            GDConfig.SURAT_CARA_TW="https://www.publisher-two.example/CH/suratcara.html";
            GDConfig.SURAT_CARA_TH="https://www.publisher-two.example/CH/suratcara.html";
            GDConfig.SURAT_CARA_KR="https://www.publisher-two.example/CH/suratcara.html";
            GDConfig.SURAT_CARA_EN="https://www.publisher-two.example/CH/suratcara.html";
        }else if(gdUrlType==3){
            GDConfig.GD_LOGIN_FREE= GDConfig.GD_XMUSER_ORIGINMOOD+"/user/freeLogin";
            GDConfig.GD_LOGIN_TRIAL=GDConfig.GD_XMUSER_ORIGINMOOD+"/user/tourLogin";
            GDConfig.GD_LOGIN_THIRD=GDConfig.GD_XMUSER_ORIGINMOOD+"/user/tpLogin";
            GDConfig.GD_LOGIN_MEMBER=GDConfig.GD_XMUSER_ORIGINMOOD+"/user/phEmailLogin";
            GDConfig.GD_FORGET_SEND_EMAIL=GDConfig.GD_XMUSER_ORIGINMOOD+"/user/forgetPwdMail";
            GDConfig.GD_FORGET_PASSWORD=GDConfig.GD_XMUSER_ORIGINMOOD+"/user/forgotPwd";
            GDConfig.GD_LOGIN_BINDING_EMAIL=GDConfig.GD_XMUSER_ORIGINMOOD+"/user/emailBind";
            GDConfig.GD_LOGIN_BINDING_PHONE=GDConfig.GD_XMUSER_ORIGINMOOD+"/user/mobileBind";
            GDConfig.GD_LOGIN_BINDING_FACEBOOK=GDConfig.GD_XMUSER_ORIGINMOOD+"/user/tourBindFB";
            GDConfig.GD_CHECK_UID=GDConfig.GD_XMUSER_ORIGINMOOD+"/user/checkTouristPwd";
            GDConfig.GD_FIND_UID_BINDING_EMAIL=GDConfig.GD_XMUSER_ORIGINMOOD+"/user/forgotNEmailBind";
            GDConfig.GD_FIND_UID_BINDING_MOBILE=GDConfig.GD_XMUSER_ORIGINMOOD+"/user/forgotNMobileBind";
            GDConfig.GET_QUESTION_TYPE_LIST=GDConfig.GD_XMDATA_ORIGINMOOD+"/enum/getCustomerType";
            GDConfig.GET_QUESTION_LIST=GDConfig.GD_XMCUSTOMER_ORIGINMOOD+"/gameQuestion/question/list";
            GDConfig.SEND_QUESTION=GDConfig.GD_XMCUSTOMER_ORIGINMOOD+"/gameQuestion/question/save";
            GDConfig.GET_QA_LIST=GDConfig.GD_XMCUSTOMER_ORIGINMOOD+"/gameQuestion/answer/list";
            GDConfig.CS_SCORE=GDConfig.GD_XMCUSTOMER_ORIGINMOOD+"/gameQuestion/question/mark";
            GDConfig.CS_SAVE=GDConfig.GD_XMCUSTOMER_ORIGINMOOD+"/gameQuestion/answer/save";
            GDConfig.GET_SERVICE_LIST=GDConfig.GD_XMDATA_ORIGINMOOD+"/server/get/server/list";
            GDConfig.APPOIT_SERVER=GDConfig.GD_XMDATA_ORIGINMOOD+"/server/get/appoint/server";
            GDConfig.SAVE_SERVER=GDConfig.GD_XMDATA_ORIGINMOOD+"/server/setNearestServer";
            GDConfig.GET_STORES=GDConfig.GD_XMDATA_ORIGINMOOD+"/data/getStoreList";
            GDConfig.GD_SYSTEM_MESSAGE=GDConfig.GD_XMDATA_ORIGINMOOD+"/data/getGameMessage";
            GDConfig.GD_GAME_GIFT_LIST=GDConfig.GD_XMACTIVITY_ORIGINMOOD+"/active/getGamePackage";
            GDConfig.GD_CHECK_SERVER_ENC=GDConfig.GD_XMDATA_ORIGINMOOD+"/server/checkEnc";
            GDConfig.GD_CHECK_SERVER=GDConfig.GD_XMDATA_ORIGINMOOD+"/server/check";
            GDConfig.GD_GET_GAME_GIFT=GDConfig.GD_XMACTIVITY_ORIGINMOOD+"/active/getGamePackageNum";
            GDConfig.GD_RESET_PASSWORD=GDConfig.GD_XMUSER_ORIGINMOOD+"/user/changePwd";
            GDConfig.GD_GET_PHONE_AREA=GDConfig.GD_XMDATA_ORIGINMOOD+"/enum/getPhoneArea";
            GDConfig.GD_GET_PAY_LIST=GDConfig.GD_XMDATA_ORIGINMOOD+"/payChannel/getGamePayChannel";
            GDConfig.GD_GET_ITEM_LIST=GDConfig.GD_XMDATA_ORIGINMOOD+"/item/get/itemList";
            GDConfig.GD_GET_ORDER=GDConfig.GD_XMPAY_ORIGINMOOD+"/google/order";
            GDConfig.GD_PAY=GDConfig.GD_XMPAY_ORIGINMOOD+"/google/pay";
            GDConfig.GD_PAY_MISS=GDConfig.GD_XMPAY_ORIGINMOOD+"/google/pay4miss";
            GDConfig.TEST_TOUR_LOGIN_URL=GDConfig.GD_XMUSER_ORIGINMOOD+"/user/tourLogin";
            GDConfig.ERR_LOG_URL=GDConfig.GD_XMERRORLOG_ORIGINMOOD+"/errorlog/sdk";
            GDConfig.EVENT_LOG_URL=GDConfig.GD_XMLOG_ORIGINMOOD+"/log/db";
            GDConfig.GD_FORGET_SMS=GDConfig.GD_XMUSER_ORIGINMOOD+"/user/forgetPwdSMS";
            GDConfig.GD_BIND_SMS=GDConfig.GD_XMUSER_ORIGINMOOD+"/user/userBindSMS";
            GDConfig.GD_BIND_VALID_SMS=GDConfig.GD_XMUSER_ORIGINMOOD+"/user/validsms";
            GDConfig.GD_VALID_EMAIL=GDConfig.GD_XMUSER_ORIGINMOOD+"/user/validmail";
            GDConfig.GD_ADV_START=GDConfig.GD_XMADV_ORIGINMOOD+"/adv/openApps";
            // Type 3 splits the document pages two ways: the TW fields, reached by the three zh
            // tags, get the _cn pages, while TH, KR and EN all get the _en pages.
            GDConfig.PRIVACY_TW="https://www.publisher-three.example/ord/Privacy_cn.html";
            GDConfig.PRIVACY_TH="https://www.publisher-three.example/ord/Privacy_en.html";
            GDConfig.PRIVACY_KR="https://www.publisher-three.example/ord/Privacy_en.html";
            GDConfig.PRIVACY_EN="https://www.publisher-three.example/ord/Privacy_en.html";

            GDConfig.SERVICE_TERMS_TW="https://www.publisher-three.example/ord/serviceterms_cn.html";
            GDConfig.SERVICE_TERMS_TH="https://www.publisher-three.example/ord/serviceterms_en.html";
            GDConfig.SERVICE_TERMS_KR="https://www.publisher-three.example/ord/serviceterms_en.html";
            GDConfig.SERVICE_TERMS_EN="https://www.publisher-three.example/ord/serviceterms_en.html";

            GDConfig.SURAT_CARA_TW="https://www.publisher-three.example/ord/suratcara_cn.html";
            GDConfig.SURAT_CARA_TH="https://www.publisher-three.example/ord/suratcara_en.html";
            GDConfig.SURAT_CARA_KR="https://www.publisher-three.example/ord/suratcara_en.html";
            GDConfig.SURAT_CARA_EN="https://www.publisher-three.example/ord/suratcara_en.html";
        }else if(gdUrlType==4){
            GDConfig.GD_LOGIN_FREE= GDConfig.GD_XMUSER_MOONISLAND+"/user/freeLogin";
            GDConfig.GD_LOGIN_TRIAL=GDConfig.GD_XMUSER_MOONISLAND+"/user/tourLogin";
            GDConfig.GD_LOGIN_THIRD=GDConfig.GD_XMUSER_MOONISLAND+"/user/tpLogin";
            GDConfig.GD_LOGIN_MEMBER=GDConfig.GD_XMUSER_MOONISLAND+"/user/phEmailLogin";
            GDConfig.GD_FORGET_SEND_EMAIL=GDConfig.GD_XMUSER_MOONISLAND+"/user/forgetPwdMail";
            GDConfig.GD_FORGET_PASSWORD=GDConfig.GD_XMUSER_MOONISLAND+"/user/forgotPwd";
            GDConfig.GD_LOGIN_BINDING_EMAIL=GDConfig.GD_XMUSER_MOONISLAND+"/user/emailBind";
            GDConfig.GD_LOGIN_BINDING_PHONE=GDConfig.GD_XMUSER_MOONISLAND+"/user/mobileBind";
            GDConfig.GD_LOGIN_BINDING_FACEBOOK=GDConfig.GD_XMUSER_MOONISLAND+"/user/tourBindFB";
            GDConfig.GD_CHECK_UID=GDConfig.GD_XMUSER_MOONISLAND+"/user/checkTouristPwd";
            GDConfig.GD_FIND_UID_BINDING_EMAIL=GDConfig.GD_XMUSER_MOONISLAND+"/user/forgotNEmailBind";
            GDConfig.GD_FIND_UID_BINDING_MOBILE=GDConfig.GD_XMUSER_MOONISLAND+"/user/forgotNMobileBind";
            GDConfig.GET_QUESTION_TYPE_LIST=GDConfig.GD_XMDATA_MOONISLAND+"/enum/getCustomerType";
            GDConfig.GET_QUESTION_LIST=GDConfig.GD_XMCUSTOMER_MOONISLAND+"/gameQuestion/question/list";
            GDConfig.SEND_QUESTION=GDConfig.GD_XMCUSTOMER_MOONISLAND+"/gameQuestion/question/save";
            GDConfig.GET_QA_LIST=GDConfig.GD_XMCUSTOMER_MOONISLAND+"/gameQuestion/answer/list";
            GDConfig.CS_SCORE=GDConfig.GD_XMCUSTOMER_MOONISLAND+"/gameQuestion/question/mark";
            GDConfig.CS_SAVE=GDConfig.GD_XMCUSTOMER_MOONISLAND+"/gameQuestion/answer/save";
            GDConfig.GET_SERVICE_LIST=GDConfig.GD_XMDATA_MOONISLAND+"/server/get/server/list";
            GDConfig.APPOIT_SERVER=GDConfig.GD_XMDATA_MOONISLAND+"/server/get/appoint/server";
            GDConfig.SAVE_SERVER=GDConfig.GD_XMDATA_MOONISLAND+"/server/setNearestServer";
            GDConfig.GET_STORES=GDConfig.GD_XMDATA_MOONISLAND+"/data/getStoreList";
            GDConfig.GD_SYSTEM_MESSAGE=GDConfig.GD_XMDATA_MOONISLAND+"/data/getGameMessage";
            GDConfig.GD_GAME_GIFT_LIST=GDConfig.GD_XMACTIVITY_MOONISLAND+"/active/getGamePackage";
            GDConfig.GD_CHECK_SERVER_ENC=GDConfig.GD_XMDATA_MOONISLAND+"/server/checkEnc";
            GDConfig.GD_CHECK_SERVER=GDConfig.GD_XMDATA_MOONISLAND+"/server/check";
            GDConfig.GD_GET_GAME_GIFT=GDConfig.GD_XMACTIVITY_MOONISLAND+"/active/getGamePackageNum";
            GDConfig.GD_RESET_PASSWORD=GDConfig.GD_XMUSER_MOONISLAND+"/user/changePwd";
            GDConfig.GD_GET_PHONE_AREA=GDConfig.GD_XMDATA_MOONISLAND+"/enum/getPhoneArea";
            GDConfig.GD_GET_PAY_LIST=GDConfig.GD_XMDATA_MOONISLAND+"/payChannel/getGamePayChannel";
            GDConfig.GD_GET_ITEM_LIST=GDConfig.GD_XMDATA_MOONISLAND+"/item/get/itemList";
            GDConfig.GD_GET_ORDER=GDConfig.GD_XMPAY_MOONISLAND+"/google/order";
            GDConfig.GD_PAY=GDConfig.GD_XMPAY_MOONISLAND+"/google/pay";
            GDConfig.GD_PAY_MISS=GDConfig.GD_XMPAY_MOONISLAND+"/google/pay4miss";
            GDConfig.TEST_TOUR_LOGIN_URL=GDConfig.GD_XMUSER_MOONISLAND+"/user/tourLogin";
            GDConfig.ERR_LOG_URL=GDConfig.GD_XMERRORLOG_MOONISLAND+"/errorlog/sdk";
            GDConfig.EVENT_LOG_URL=GDConfig.GD_XMLOG_MOONISLAND+"/log/db";
            GDConfig.GD_FORGET_SMS=GDConfig.GD_XMUSER_MOONISLAND+"/user/forgetPwdSMS";
            GDConfig.GD_BIND_SMS=GDConfig.GD_XMUSER_MOONISLAND+"/user/userBindSMS";
            GDConfig.GD_BIND_VALID_SMS=GDConfig.GD_XMUSER_MOONISLAND+"/user/validsms";
            GDConfig.GD_VALID_EMAIL=GDConfig.GD_XMUSER_MOONISLAND+"/user/validmail";
            GDConfig.GD_ADV_START=GDConfig.GD_XMADV_MOONISLAND+"/adv/openApps";
            // As with type 2, every language gets the same CH page, for all three groups.
            GDConfig.PRIVACY_TW="https://www.publisher-four.example/CH/privacy.html";
            GDConfig.PRIVACY_TH="https://www.publisher-four.example/CH/privacy.html";
            GDConfig.PRIVACY_KR="https://www.publisher-four.example/CH/privacy.html";
            GDConfig.PRIVACY_EN="https://www.publisher-four.example/CH/privacy.html";

            GDConfig.SERVICE_TERMS_TW="https://www.publisher-four.example/CH/serviceterms.html";
            GDConfig.SERVICE_TERMS_TH="https://www.publisher-four.example/CH/serviceterms.html";
            GDConfig.SERVICE_TERMS_KR="https://www.publisher-four.example/CH/serviceterms.html";
            GDConfig.SERVICE_TERMS_EN="https://www.publisher-four.example/CH/serviceterms.html";

            GDConfig.SURAT_CARA_TW="https://www.publisher-four.example/CH/suratcara.html";
            GDConfig.SURAT_CARA_TH="https://www.publisher-four.example/CH/suratcara.html";
            GDConfig.SURAT_CARA_KR="https://www.publisher-four.example/CH/suratcara.html";
            GDConfig.SURAT_CARA_EN="https://www.publisher-four.example/CH/suratcara.html";
        }
    }

    /**
     * Returns the ad start URL for the current type as the XMADV base plus "/adv/openApps", the
     * value setUrlType stores in GD_ADV_START for that type. Since it is rebuilt on each call,
     * types 1 to 4 get the right URL even before setUrlType has run.
     */
    public static String getADUrl(Context context) {
        int gdUrlType = GDLib.getInstance().getConfigSP(context).getGDUrlType();
        if (gdUrlType == 1) {
            return GDConfig.GD_XMADV_TW + "/adv/openApps";
        } else if (gdUrlType == 2) {
            return GDConfig.GD_XMADV_POSEIDON + "/adv/openApps";
        } else if (gdUrlType == 3) {
            return GDConfig.GD_XMADV_ORIGINMOOD + "/adv/openApps";
        } else if (gdUrlType == 4) {
            return GDConfig.GD_XMADV_MOONISLAND + "/adv/openApps";
        } else {
            // Reached for a type outside 1 to 4, for which setUrlType writes nothing, so this
            // returns whatever value the field holds at the moment.
            return GDConfig.GD_ADV_START;
        }
    }

    /**
     * Same pattern as getADUrl for the error-log endpoint: the XMERRORLOG base plus
     * "/errorlog/sdk" for types 1 to 4, otherwise the current ERR_LOG_URL; with type 3 the result
     * is GD_XMERRORLOG_ORIGINMOOD followed by "/errorlog/sdk".
     */
    public static String getErrorLogUrl(Context context) {
        int gdUrlType = GDLib.getInstance().getConfigSP(context).getGDUrlType();
        if (gdUrlType == 1) {
            return GDConfig.GD_XMERRORLOG_TW + "/errorlog/sdk";
        } else if (gdUrlType == 2) {
            return GDConfig.GD_XMERRORLOG_POSEIDON + "/errorlog/sdk";
        } else if (gdUrlType == 3) {
            return GDConfig.GD_XMERRORLOG_ORIGINMOOD + "/errorlog/sdk";
        } else if (gdUrlType == 4) {
            return GDConfig.GD_XMERRORLOG_MOONISLAND + "/errorlog/sdk";
        } else {
            return GDConfig.ERR_LOG_URL;
        }
    }

    /**
     * Same pattern for the event-log endpoint: the XMLOG base plus "/log/db" for types 1 to 4,
     * otherwise the current EVENT_LOG_URL. A caller that keeps the returned string keeps the old
     * endpoint after the stored type changes.
     */
    public static String getLogUrl(Context context) {
        int gdUrlType = GDLib.getInstance().getConfigSP(context).getGDUrlType();
        if (gdUrlType == 1) {
            return GDConfig.GD_XMLOG_TW + "/log/db";
        } else if (gdUrlType == 2) {
            return GDConfig.GD_XMLOG_POSEIDON + "/log/db";
        } else if (gdUrlType == 3) {
            return GDConfig.GD_XMLOG_ORIGINMOOD + "/log/db";
        } else if (gdUrlType == 4) {
            return GDConfig.GD_XMLOG_MOONISLAND + "/log/db";
        } else {
            return GDConfig.EVENT_LOG_URL;
        }
    }


}
