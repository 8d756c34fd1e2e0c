/*
 * Holds the shared constants and settings of the platform layer: request parameter keys, a second
 * set of value keys, local database file names, numeric codes for payment, binding, login and
 * web-page choices, layout design sizes, policy page addresses per region, and service base URLs
 * with the endpoint URLs built from them. The class has no methods. Apart from reading the
 * external-storage directory for GAME_FILE_PATH, nothing here runs logic. Endpoint strings are
 * joined from the unsuffixed base URL fields, in declaration order, during class initialization,
 * so they keep the base values present at that moment. The policy fields without a prefix start as
 * null, and nothing in this class assigns them.
 */
package com.gd.platform.util;

import android.os.Environment;

import java.io.File;

/***
 * Project 常量
 *
 */
public class GDConfig {
    /**
     * Like every static final String here with a literal initializer, this is a compile-time
     * constant that is copied into calling classes when they are compiled, so changing its value
     * needs those callers rebuilt as well.
     */
    public static final String GD_ANDROID = "GD";
    public static final String GD_ANDROID_GP = "Google";
    public static final String GD_COMEFROM = "android";
    public static final String TTZ_COMEFROM = "tiantianzuan";
    /**
     * The keys from here to GD_PARAMS_RANDPWD are request parameter names; the string value is the
     * key itself, so renaming a constant leaves behaviour unchanged while editing its string
     * changes the key.
     */
    public static final String GD_PARAMS_ID = "id";
    public static final String GD_PARAMS_VERSION = "version";
    public static final String GD_PARAMS_COMEFROM = "comefrom";
    public static final String GD_PARAMS_CHANNEL = "channel";
    public static final String GD_PARAMS_SIGNATURE = "signature";
    /**
     * Holds the same string as GD_VALUE_CODE below, so the two constants yield an identical key.
     */
    public static final String GD_PARAMS_CODE = "code";
    public static final String GD_PARAMS_TOKEN = "token";
    public static final String GD_PARAMS_LANGUAGE = "language";
    /**
     * GD_PARAMS_SERVERCODE and GD_PARAMS_SERVER_CODE hold the same string and are interchangeable
     * today; editing only one of them would make them diverge.
     */
    public static final String GD_PARAMS_SERVERCODE = "servercode";
    public static final String GD_PARAMS_USERNAME = "username";
    public static final String GD_PARAMS_VALIDCODE = "validCode";
    public static final String GD_PARAMS_PASSWORD = "password";
    public static final String GD_PARAMS_MACHINEID = "machineid";
    public static final String GD_PARAMS_USERID = "userId";
    public static final String GD_PARAMS_THIRDID = "thirdid";
    public static final String GD_PARAMS_QPID = "qpid";
    public static final String GD_PARAMS_FBID = "fbid";
    public static final String GD_PARAMS_SHOWNAME = "showname";
    public static final String GD_PARAMS_SHOWID = "showid";
    public static final String GD_PARAMS_EMAIL = "email";
    /**
     * The constant name says phone, but the key string is a different word, so use the constant
     * rather than typing the key by hand.
     */
    public static final String GD_PARAMS_PHONE = "mobile";
    public static final String GD_PARAMS_MARK = "mark";
    public static final String GD_PARAMS_CONTENT = "content";
    public static final String GD_PARAMS_STATUS = "status";
    public static final String GD_PARAMS_TYPE = "type";
    public static final String GD_PARAMS_OLDPWD = "oldPwd";
    public static final String GD_PARAMS_NEWPWD = "newPwd";
    public static final String GD_PARAMS_TIMESTAMP = "timestamp";
    public static final String GD_PARAMS_ADVID = "advertisingId";
    public static final String GD_PARAMS_FILE = "file";
    public static final String GD_PARAMS_SITECODE = "sitecode";
    /**
     * GD_PARAMS_ROLE_ID and GD_PARAMS_ROLEID differ only in letter case, and Java string equality
     * is case-sensitive, so they are two distinct keys and cannot stand in for each other.
     */
    public static final String GD_PARAMS_ROLE_ID = "roleid";
    public static final String GD_PARAMS_ROLE_Name = "roleName";
    public static final String GD_PARAMS_SESSIONID = "sessionid";
    public static final String GD_PARAMS_GAMECODE = "gamecode";
    public static final String GD_PARAMS_AREACODE = "areacode";
    public static final String GD_PARAMS_SMSCODE = "smscode";
    public static final String GD_PARAMS_SERVER_CODE = "servercode";
    public static final String GD_PARAMS_ROLEID = "roleId";
    public static final String GD_PARAMS_PLATFORM = "platform";
    public static final String GD_PARAMS_CPU = "cpu";
    public static final String GD_PARAMS_TITLE = "title";
    public static final String GD_PARAMS_TTZ_ITEMID = "itemid";

    public static final String GD_PRO_ITEM_ID = "proItemid";
    /**
     * pageId with pageSize select a page, and startTime with endTime bound a range; the format of
     * their values is set by whoever fills them, not here.
     */
    public static final String GD_PARAMS_PAGE_ID = "pageId";
    public static final String GD_PARAMS_PAGE_SIZE = "pageSize";
    public static final String GD_PARAMS_START_TIME = "startTime";
    public static final String GD_PARAMS_END_TIME = "endTime";
    public static final String GD_PARAMS_MAIL_CODE = "mailcode";
    public static final String GD_PARAMS_RANDPWD = "randPwd";

    /**
     * The GD_VALUE_ constants form a second group; GD_VALUE_CODE, GD_VALUE_TYPE and
     * GD_VALUE_USERNAME repeat strings already held by GD_PARAMS_ constants, so comparing against
     * either gives the same result.
     */
    public static final String GD_VALUE_DATA = "data";
    public static final String GD_VALUE_SERVER = "server";
    public static final String GD_VALUE_CODE = "code";
    public static final String GD_VALUE_COUNT = "count";
    public static final String GD_VALUE_MESSAGE = "message";
    public static final String GD_VALUE_TYPE = "type";
    public static final String GD_VALUE_USERNAME = "username";
    public static final String GD_VALUE_USER = "user";
    public static final String GD_VALUE_ANDROID = "android";
    /**
     * These four are short tags that do not spell out the service names, so compare against the
     * constant rather than a guessed word.
     */
    public static final String GD_VALUE_GOOGLE = "g+";
    public static final String GD_VALUE_FACEBOOK = "fb";
    public static final String GD_VALUE_GAMEDREAMER = "gd";
    public static final String GD_VALUE_LINE = "line";

    /**
     * Each database name is a bare file name with no directory part, and all six are distinct;
     * giving two the same name would point both at one file.
     */
    public static final String GD_DB_LOGIN_BINDING_RECORD = "login_binding_record.db";
    public static final String GD_DB_NAME_LOGIN_RECORD = "login_record.db";
    public static final String GD_DB_CS_QUESTION_TYPE = "cs_quesiton_type.db";
    public static final String GD_DB_PHONE_AREA = "phone_area_code.db";
    public static final String GD_DB_SYSTEM_MESSAGE_RECORD = "system_message_record.db";
    public static final String GD_DB_USER_SERVER_RECORD = "user_server_record.db";

    /**
     * Payment kind codes 0 through 3, one per kind; they are plain ints, so nothing stops a caller
     * from passing another number, and they must stay distinct for a switch on them to choose a
     * single case.
     */
    public static final int GD_PAY_GP = 0;
    public static final int GD_PAY_WEB = 1;
    public static final int GD_PAY_MORE = 2;
    public static final int GD_PAY_TTZ = 3;

    public static final int REQUEST_CODE_ALERT = 901;

    //xmpay  回到应用刷新等待时间
    public static final int GD_PAY_TIME = 20000;

    /**
     * Public and not final, so any class may replace it at run time and every later read sees the
     * new value; GD_LOGIN_KEY below starts with the same string but, as a final constant, never
     * changes and is inlined into callers.
     */
    public static String LOGIN_KEY = "LOGIN_KEY_PLACEHOLDER";

    /**
     * The two binding modes are 1 and 2.
     */
    public static final int GD_LOGIN_BINDING = 1;
    public static final int GD_TRIAL_BINDING = 2;

    /**
     * The annotation only silences an unused-member warning and has no effect on how the constant
     * is compiled or read.
     */
    @SuppressWarnings("unused")
    public static final String GD_LOGIN_KEY = "LOGIN_KEY_PLACEHOLDER";
    // 手机绑定
    public static final int GD_BINDING_TYPE_PHONE = 4;
    // 邮箱绑定
    public static final int GD_BINDING_TYPE_EMAIL = 3;
    // facebook绑定
    public static final int GD_BINDING_TYPE_FACEBOOK = 5;
    // line绑定
    public static final int GD_BINDING_TYPE_LINE = 6;

    //第三方登录使用
    public static final int THIRD_TYPE_FACEBOOK = 0;
    /**
     * Third-party types are 0 and 1, a numbering separate from the binding types 3 to 6, so the
     * third-party value does not equal its binding counterpart of 5 or 6.
     */
    public static final int THIRD_TYPE_LINE = 1;

    //通过Web页面查看内容使用
    public static final int GD_FROM_WEB_PRIVACY = 1;
    /**
     * Web page choices run from 1 to 5 with no 0, so an int field left at its default of 0 matches
     * no page.
     */
    public static final int GD_FROM_WEB_SERVICE = 2;
    public static final int GD_FROM_WEB_RULES = 3;
    public static final int GD_FROM_WEB_CLAUSE = 4;
    public static final int GD_FROM_WEB_NOTICE = 5;

    // Line分享链接
    public static final String LINE_SHARE_URL = "http://line.naver.jp/R/msg/text/?";

    //登录类型
    public static final int GD_LOGIN_TYPE_THIRD = 1;
    /**
     * Email and phone use 3 and 4 here, the same numbers as the email and phone binding types, so
     * a bare number does not tell whether it is a login type or a binding type.
     */
    public static final int GD_LOGIN_TYPE_TRIAL = 2;
    public static final int GD_LOGIN_TYPE_EMAIL = 3;
    public static final int GD_LOGIN_TYPE_PHONE = 4;
    public static final int GD_LOGIN_TYPE_GOOGLE = 5;

    /**
     * 关闭quick switch
     **/
    public static final boolean isShowLoginMore = false;


    //设置背景图片的设计界面大小
    public static final float designWidth = 1080;
    /**
     * The design sizes are floats so that dividing a real pixel size by them keeps the fraction;
     * with ints, 720 / 1080 would give 0 instead of about 0.667.
     */
    public static final float designHeight = 1920;
    /**
     * The window design size is square, 1020 by 1020, which is narrower than the 1080 design
     * width.
     */
    public static final float designWindowWidth = 1020;
    public static final float designWindowHeight = 1020;

    /**
     * Computed once, during class initialization, by calling
     * Environment.getExternalStorageDirectory(); reading any non-constant field of this class
     * triggers that initialization. The trailing separator lets a bare name such as
     * GD_MACHINE_CODE_FILE be appended directly, and because the field is not final, reassigning
     * it affects only later reads.
     */
    public static String GAME_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "studio_files" + File.separator;
    /**
     * A bare file name rather than a path; it becomes a full path only once joined to a directory
     * such as GAME_FILE_PATH.
     */
    public static String GD_MACHINE_CODE_FILE = "machine_code.file";

    //各平台协议链接
    final static String GAMEDREAMER_PRIVACY_TW = "https://www.portal-a.example/CH/privacy.html";
    /**
     * The prefixed policy addresses are package-private, so only classes in com.gd.platform.util
     * can read them. The first three prefixes each have privacy, service-terms and suratcara
     * entries for TW, EN, KR and TH, while the fourth has privacy entries only.
     */
    final static String GAMEDREAMER_PRIVACY_EN = "https://www.portal-a.example/EN/privacy.html";
    final static String GAMEDREAMER_PRIVACY_KR = "https://www.portal-a.example/KR/privacy.html";
    final static String GAMEDREAMER_PRIVACY_TH = "https://www.portal-a.example/TH/privacy.html";
    final static String GAMEDREAMER_SERVICE_TERMS_TW = "https://www.portal-a.example/CH/serviceterms.html";
    final static String GAMEDREAMER_SERVICE_TERMS_EN = "https://www.portal-a.example/EN/serviceterms.html";
    final static String GAMEDREAMER_SERVICE_TERMS_KR = "https://www.portal-a.example/KR/serviceterms.html";
    final static String GAMEDREAMER_SERVICE_TERMS_TH = "https://www.portal-a.example/TH/serviceterms.html";
    final static String GAMEDREAMER_SURAT_CARA_TW = "https://www.portal-a.example/CH/suratcara.html";
    final static String GAMEDREAMER_SURAT_CARA_EN = "https://www.portal-a.example/EN/suratcara.html";
    final static String GAMEDREAMER_SURAT_CARA_KR = "";
    final static String GAMEDREAMER_SURAT_CARA_TH = "https://www.portal-a.example/TH/suratcara.html";

    final static String POSEIDON_PRIVACY_TW = "https://www.portal-b.example/CH/privacy.html";
    /**
     * Under this prefix, every language variant of every page holds the same CH address, so
     * choosing by language changes nothing for these entries.
     */
    final static String POSEIDON_PRIVACY_EN = "https://www.portal-b.example/CH/privacy.html";

    final static String POSEIDON_PRIVACY_KR = "https://www.portal-b.example/CH/privacy.html";
    final static String POSEIDON_PRIVACY_TH = "https://www.portal-b.example/CH/privacy.html";
    final static String POSEIDON_SERVICE_TERMS_TW = "https://www.portal-b.example/CH/serviceterms.html";
    final static String POSEIDON_SERVICE_TERMS_EN = "https://www.portal-b.example/CH/serviceterms.html";
    final static String POSEIDON_SERVICE_TERMS_KR = "https://www.portal-b.example/CH/serviceterms.html";
    final static String POSEIDON_SERVICE_TERMS_TH = "https://www.portal-b.example/CH/serviceterms.html";

    final static String POSEIDON_SURAT_CARA_TW = "https://www.portal-b.example/CH/suratcara.html";
    final static String POSEIDON_SURAT_CARA_EN = "https://www.portal-b.example/CH/suratcara.html";
    final static String POSEIDON_SURAT_CARA_KR = "https://www.portal-b.example/CH/suratcara.html";
    final static String POSEIDON_SURAT_CARA_TH = "https://www.portal-b.example/CH/suratcara.html";


    final static String ORIGINMOOD_PRIVACY_TW = "https://www.portal-c.example/ord/Privacy_cn.html";
    /**
     * Under this prefix, only TW and EN differ; KR and TH reuse the EN address for privacy,
     * service terms and suratcara alike.
     */
    final static String ORIGINMOOD_PRIVACY_EN = "https://www.portal-c.example/ord/Privacy_en.html";

    final static String ORIGINMOOD_PRIVACY_KR = "https://www.portal-c.example/ord/Privacy_en.html";
    final static String ORIGINMOOD_PRIVACY_TH = "https://www.portal-c.example/ord/Privacy_en.html";
    final static String ORIGINMOOD_SERVICE_TERMS_TW = "https://www.portal-c.example/ord/serviceterms_cn.html";
    final static String ORIGINMOOD_SERVICE_TERMS_EN = "https://www.portal-c.example/ord/serviceterms_en.html";
    final static String ORIGINMOOD_SERVICE_TERMS_KR = "https://www.portal-c.example/ord/serviceterms_en.html";
    final static String ORIGINMOOD_SERVICE_TERMS_TH = "https://www.portal-c.example/ord/serviceterms_en.html";

    final static String ORIGINMOOD_SURAT_CARA_TW = "https://www.portal-c.example/ord/suratcara_cn.html";
    final static String ORIGINMOOD_SURAT_CARA_EN = "https://www.portal-c.example/ord/suratcara_en.html";
    final static String ORIGINMOOD_SURAT_CARA_KR = "https://www.portal-c.example/ord/suratcara_en.html";
    final static String ORIGINMOOD_SURAT_CARA_TH = "https://www.portal-c.example/ord/suratcara_en.html";
    final static String MOONISLAND_PRIVACY_TW = "https://www.portal-d.example/CH/privacy.html";
    /**
     * All four privacy entries of this prefix hold one CH address, and the prefix defines no
     * service-terms or suratcara entries.
     */
    final static String MOONISLAND_PRIVACY_EN = "https://www.portal-d.example/CH/privacy.html";
    final static String MOONISLAND_PRIVACY_KR = "https://www.portal-d.example/CH/privacy.html";
    final static String MOONISLAND_PRIVACY_TH = "https://www.portal-d.example/CH/privacy.html";


    //gd所有协议统一链接
    static String PRIVACY_TW;
    /**
     * These unprefixed policy fields have no initializer, so each reads null until code elsewhere
     * in the package assigns it.
     */
    static String PRIVACY_EN;
    static String PRIVACY_KR;
    static String PRIVACY_TH;
    static String SERVICE_TERMS_TW;
    static String SERVICE_TERMS_EN;
    static String SERVICE_TERMS_KR;
    static String SERVICE_TERMS_TH;
    static String SURAT_CARA_TW;
    static String SURAT_CARA_EN;
    static String SURAT_CARA_KR;
    static String SURAT_CARA_TH;


    /**
     * 接口地址URL区间
     */
    public static String GD_XMUSER = "https://xmuser.service-a.example";
    /**
     * The unsuffixed base URLs are the ones the endpoint strings below are joined from. They are
     * public and not final, so they can be replaced at run time, but an endpoint already built
     * during class initialization keeps the old base: setting GD_XMUSER later still leaves
     * GD_LOGIN_FREE on the original host.
     */
    public static String GD_XMDATA = "https://xmdata.service-a.example";
    public static String GD_XMCUSTOMER = "https://xmcustomer.service-a.example";
    public static String GD_XMACTIVITY = "https://xmactivity.service-a.example";
    public static String GD_XMPAY = "https://xmpay.service-a.example";
    public static String GD_XMERRORLOG = "https://xmerrorlog.service-a.example";
    public static String GD_XMLOG = "https://xmlog.service-a.example";
    public static String GD_XMADV = "https://xmadv.service-a.example";

    /**
     * The _TW, _POSEIDON, _ORIGINMOOD and _MOONISLAND sets each mirror the eight unsuffixed base
     * services, but no endpoint string in this class is joined from any of them.
     */
    public static String GD_XMUSER_TW = "https://twuser.service-a.example";
    public static String GD_XMDATA_TW = "https://twdata.service-a.example";
    public static String GD_XMCUSTOMER_TW = "https://twcustomer.service-a.example";
    public static String GD_XMACTIVITY_TW = "https://twactivity.service-a.example";
    public static String GD_XMPAY_TW = "https://twpay.service-a.example";
    public static String GD_XMERRORLOG_TW = "https://twerrorlog.service-a.example";
    public static String GD_XMLOG_TW = "https://twlog.service-a.example";
    public static String GD_XMADV_TW = "https://twadv.service-a.example";

    public static String GD_XMUSER_POSEIDON = "https://user.portal-b.example";
    public static String GD_XMDATA_POSEIDON = "https://data.portal-b.example";
    public static String GD_XMCUSTOMER_POSEIDON = "https://customer.portal-b.example";
    public static String GD_XMACTIVITY_POSEIDON = "https://activity.portal-b.example";
    public static String GD_XMPAY_POSEIDON = "https://pay.portal-b.example";
    public static String GD_XMERRORLOG_POSEIDON = "https://errorlog.portal-b.example";
    public static String GD_XMLOG_POSEIDON = "https://log.portal-b.example";
    public static String GD_XMADV_POSEIDON = "https://adv.portal-b.example";

    public static String GD_XMUSER_ORIGINMOOD = "https://user.portal-c.example";
    public static String GD_XMDATA_ORIGINMOOD = "https://data.portal-c.example";
    public static String GD_XMCUSTOMER_ORIGINMOOD = "https://customer.portal-c.example";
    public static String GD_XMACTIVITY_ORIGINMOOD = "https://activity.portal-c.example";
    public static String GD_XMPAY_ORIGINMOOD = "https://pay.portal-c.example";
    public static String GD_XMERRORLOG_ORIGINMOOD = "https://errorlog.portal-c.example";
    public static String GD_XMLOG_ORIGINMOOD = "https://log.portal-c.example";
    public static String GD_XMADV_ORIGINMOOD = "https://adv.portal-c.example";

    public static String GD_XMUSER_MOONISLAND = "https://user.portal-d.example";
    public static String GD_XMDATA_MOONISLAND = "https://data.portal-d.example";
    public static String GD_XMCUSTOMER_MOONISLAND = "https://customer.portal-d.example";
    public static String GD_XMACTIVITY_MOONISLAND = "https://activity.portal-d.example";
    public static String GD_XMPAY_MOONISLAND = "https://pay.portal-d.example";
    public static String GD_XMERRORLOG_MOONISLAND = "https://errorlog.portal-d.example";
    public static String GD_XMLOG_MOONISLAND = "https://log.portal-d.example";
    public static String GD_XMADV_MOONISLAND = "https://adv.portal-d.example";

    /**
     * 用户帐号相关接口地址URL区间
     */
    public static String GD_LOGIN_FREE = GDConfig.GD_XMUSER + "/user/freeLogin";
    // 非注册用户登录
    public static String GD_LOGIN_TRIAL = GDConfig.GD_XMUSER + "/user/tourLogin";
    // 第三方登陆
    public static String GD_LOGIN_THIRD = GDConfig.GD_XMUSER + "/user/tpLogin";
    // 使用邮箱或者手机号登陆
    public static String GD_LOGIN_MEMBER = GDConfig.GD_XMUSER + "/user/phEmailLogin";
    // 发送邮件信息
    public static String GD_FORGET_SEND_EMAIL = GDConfig.GD_XMUSER + "/user/forgetPwdMail";
    // 忘记密码
    public static String GD_FORGET_PASSWORD = GDConfig.GD_XMUSER + "/user/forgotPwd";

    // 邮箱绑定
    public static String GD_LOGIN_BINDING_EMAIL = GDConfig.GD_XMUSER + "/user/emailBind";
    // 手机绑定
    public static String GD_LOGIN_BINDING_PHONE = GDConfig.GD_XMUSER + "/user/mobileBind";
    // 游客绑定facebook
    public static String GD_LOGIN_BINDING_FACEBOOK = GDConfig.GD_XMUSER + "/user/tourBindFB";
    // 游客检查UID是否存在
    public static String GD_CHECK_UID = GDConfig.GD_XMUSER + "/user/checkTouristPwd";
    // 通过非注册用户绑定的邮箱查找UID或者密码
    public static String GD_FIND_UID_BINDING_EMAIL = GDConfig.GD_XMUSER + "/user/forgotNEmailBind";
    // 通过非注册用户绑定的手机查找UID或者密码
    public static String GD_FIND_UID_BINDING_MOBILE = GDConfig.GD_XMUSER + "/user/forgotNMobileBind";

    /**
     * 客服系统相关接口地址URL区间
     */
    // 获取问题类型列表
    public static String GET_QUESTION_TYPE_LIST = GDConfig.GD_XMDATA + "/enum/getCustomerType";
    // 获取用户问题列表
    public static String GET_QUESTION_LIST = GDConfig.GD_XMCUSTOMER + "/gameQuestion/question/list";
    // 发送问题
    public static String SEND_QUESTION = GDConfig.GD_XMCUSTOMER + "/gameQuestion/question/save";
    // 获取问题对话列表
    public static String GET_QA_LIST = GDConfig.GD_XMCUSTOMER + "/gameQuestion/answer/list";
    // 客服评价满意度接口地址
    public static String CS_SCORE = GDConfig.GD_XMCUSTOMER + "/gameQuestion/question/mark";
    // 客服问与答接口地址
    public static String CS_SAVE = GDConfig.GD_XMCUSTOMER + "/gameQuestion/answer/save";

    /**
     * 服务器(区)相关接口地址URL区间
     */
    // 获取区服列表
    public static String GET_SERVICE_LIST = GDConfig.GD_XMDATA + "/server/get/server/list";
    // 获取指定区服
    public static String APPOIT_SERVER = GDConfig.GD_XMDATA + "/server/get/appoint/server";
    // 保存区号
    public static String SAVE_SERVER = GDConfig.GD_XMDATA + "/server/setNearestServer";

    /**
     * 信息相关接口地址URL区间
     */
    // 获取商店列表
    public static String GET_STORES = GDConfig.GD_XMDATA + "/data/getStoreList";
    // 查询系统消息
    public static String GD_SYSTEM_MESSAGE = GDConfig.GD_XMDATA + "/data/getGameMessage";
    // 查询游戏礼包列表
    public static String GD_GAME_GIFT_LIST = GDConfig.GD_XMACTIVITY + "/active/getGamePackage";
    //检验传递参加
    public static String GD_CHECK_SERVER_ENC = GDConfig.GD_XMDATA + "/server/checkEnc";
    //检查服务器
    public static String GD_CHECK_SERVER = GDConfig.GD_XMDATA + "/server/check";

    //领取礼包
    public static String GD_GET_GAME_GIFT = GDConfig.GD_XMACTIVITY + "/active/getGamePackageNum";

    /**
     * 修改密码
     */
    public static String GD_RESET_PASSWORD = GDConfig.GD_XMUSER + "/user/changePwd";

    /**
     * 获取地区列表
     */
    public static String GD_GET_PHONE_AREA = GDConfig.GD_XMDATA + "/enum/getPhoneArea";

    //获取游戏支付链表
    public static String GD_GET_PAY_LIST = GDConfig.GD_XMDATA + "/payChannel/getGamePayChannel";
    //获取游戏项目列表
    public static String GD_GET_ITEM_LIST = GDConfig.GD_XMDATA + "/item/get/itemList";
    //获取订单
    public static String GD_GET_ORDER = GDConfig.GD_XMPAY + "/google/order";
    //支付相关方面的
    public static String GD_PAY = GDConfig.GD_XMPAY + "/google/pay";
    //misspay相关
    public static String GD_PAY_MISS = GDConfig.GD_XMPAY + "/google/pay4miss";

    /**
     * 测试用的tour登录
     */
    public static String TEST_TOUR_LOGIN_URL = GDConfig.GD_XMUSER + "/user/tourLogin";

    /**
     * errLog
     */
    public static String ERR_LOG_URL = GDConfig.GD_XMERRORLOG + "/errorlog/sdk";

    /**
     * glog
     * /log/db
     */

    public static String EVENT_LOG_URL = GDConfig.GD_XMLOG + "/log/db";

    /**
     * 忘记密码发送短信
     */
    public static String GD_FORGET_SMS = GDConfig.GD_XMUSER + "/user/forgetPwdSMS";

    /**
     * 绑定手机发送短信
     */
    public static String GD_BIND_SMS = GDConfig.GD_XMUSER + "/user/userBindSMS";

    /**
     * Like every endpoint here, this is a base URL plus a path, joined once during class
     * initialization. The base must be declared above it, because a qualified forward reference
     * such as GDConfig.GD_XMUSER compiles but reads null, which would produce a string that starts
     * with null and then the path.
     */
    public static String GD_BIND_VALID_SMS = GDConfig.GD_XMUSER + "/user/validsms";

    /**
     * Uses the same user base as the SMS validation endpoint above; only the path differs.
     */
    public static String GD_VALID_EMAIL = GDConfig.GD_XMUSER + "/user/validmail";

    /**
     * The only endpoint in this class built from GD_XMADV.
     */
    public static String GD_ADV_START = GDConfig.GD_XMADV + "/adv/openApps";


    /**
     * xmpay
     */
    public static String GD_TTZ_ORDER = GDConfig.GD_XMPAY + "/ttz/order";

    /**
     * The /ttz order, pay and pay4miss paths parallel the /google order, pay and pay4miss
     * endpoints on the same GD_XMPAY base, so both payment routes use one host.
     */
    public static String GD_TTZ_PAY = GDConfig.GD_XMPAY + "/ttz/pay";
    public static String GD_TTZ_PAY4MISS = GDConfig.GD_XMPAY + "/ttz/pay4miss";


}
