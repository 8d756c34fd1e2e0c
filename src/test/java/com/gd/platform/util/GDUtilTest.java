package com.gd.platform.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.gd.platform.app.GDAppInfo;
import com.gd.sdk.GDLib;
import com.gd.sdk.dto.GDRoleIdInfo;
import com.gd.sdk.dto.User;

import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GDUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void urlType(int type) {
        GDLib.getInstance().getConfigSP(context).setGDUrlType(type);
        GDUtil.setUrlType(context);
    }

    @Test
    public void setLanguageChangesTheLocaleThatTheSdkSends() {
        // Locale.KOREA becomes ko_KR in the language GDAppInfo reports.
        GDUtil.setLanguage(context.getResources(), Locale.KOREA);
        assertEquals("ko_KR", GDAppInfo.getInstance().getLanguage(context));
    }

    /**
     * Samples the middle pixel of the drawn bitmap, so each icon is told apart by its colour.
     */
    private static int centerPixel(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void loginTypeIconShowsEachTypesPicture() {
        ImageView view = new ImageView(context);
        // For type 1 the third argument picks the picture: 0, 1 and -1 each give a different
        // colour.
        GDUtil.setLoginTypeIcon(1, view, 0);
        assertEquals(0xFF3B5998, centerPixel(view));
        GDUtil.setLoginTypeIcon(1, view, 1);
        assertEquals(0xFF00B900, centerPixel(view));
        GDUtil.setLoginTypeIcon(1, view, -1);
        assertEquals(0xFF808080, centerPixel(view));
        // Types 4 and 5 each have a picture of their own.
        GDUtil.setLoginTypeIcon(4, view, 0);
        assertEquals(0xFFE67E22, centerPixel(view));
        GDUtil.setLoginTypeIcon(5, view, 0);
        assertEquals(0xFFDB4437, centerPixel(view));
        Drawable google = view.getDrawable();
        // Type 7 sets no picture, so the view keeps the one set for type 5.
        GDUtil.setLoginTypeIcon(7, view, 0);
        assertSame(google, view.getDrawable());
    }

    @Test
    public void trialIconIsTheSavedUidPicture() {
        ImageView view = new ImageView(context);
        // Type 2 shows the trial UID picture saved just before, which is 600 pixels wide.
        GDBitmap.saveTrialUIDBitmap(context, "U123", "pwd", "Game");
        GDUtil.setLoginTypeIcon(2, view, 0);
        assertEquals(600, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    /**
     * Enum with its own toString, to show which text the enum writer uses.
     */
    enum Shade {
        DARK;

        @Override
        public String toString() {
            return "dark shade";
        }
    }

    @Test
    public void jsonHelpersKeyModelsAndWriteEnums() {
        User user = new User();
        user.setUserId("u1");
        GDRoleIdInfo role = new GDRoleIdInfo();
        role.setRoleId("r1");
        // Each model is keyed by its class name in lower case, as the keys user and gdroleidinfo
        // show.
        String json = GDUtil.toJson(user, role);
        assertTrue(json, json.contains("\"user\":{") && json.contains("\"gdroleidinfo\":{\"roleId\":\"r1\"}"));
        // toExtraJson writes a single object bare, or a key and value as a one-field object; the
        // enum writer uses toString rather than the constant name.
        assertEquals("{\"roleId\":\"r1\"}", GDUtil.toExtraJson(role));
        assertEquals("{\"k\":\"v\"}", GDUtil.toExtraJson("k", "v"));
        assertEquals("\"dark shade\"", GDUtil.toExtraJsonWithEnumToString(Shade.DARK));
    }

    @Test
    public void hideSoftInputHidesTheKeyboard() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View view = new View(activity);
        activity.setContentView(view);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first, so hiding it can be observed.
        imm.showSoftInput(view, 0);
        GDUtil.hideSoftInput(activity, view);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void base64EscapesPlusAndWrapsLongText() {
        // ??> encodes to Pz8+; the plus becomes %2B, and a line break follows the text.
        assertEquals("Pz8%2B\n", GDUtil.base64Encode("??>"));
        // Sixty characters give 80 Base64 characters, so the first break comes after 76.
        String encoded = GDUtil.base64Encode(new String(new char[60]).replace('\0', 'a'));
        assertEquals(76, encoded.indexOf('\n'));
        assertEquals("??>", GDUtil.base64Decode("Pz8+"));
        // Text that cannot be decoded and null both give an empty string.
        assertEquals("", GDUtil.base64Decode("%%%"));
        assertEquals("", GDUtil.base64Decode(null));
    }

    @Test
    public void legalPagesFollowTheRegionAndLanguage() {
        // Type 1: ZH_hk still maps to the CH folder, Thai and Korean get folders of their own, and
        // suratcara for zh-TW goes to the EN folder while Korean gets no page.
        urlType(1);
        assertEquals("https://www.publisher-one.example/CH/privacy.html", GDUtil.getPrivacy("ZH_hk"));
        assertEquals("https://www.publisher-one.example/TH/serviceterms.html", GDUtil.getServiceterms("th_TH"));
        assertEquals("https://www.publisher-one.example/KR/privacy.html", GDUtil.getPrivacy("ko_KR"));
        assertEquals("https://www.publisher-one.example/EN/suratcara.html", GDUtil.getSuratcara("zh-TW"));
        assertEquals("", GDUtil.getSuratcara("ko_KR"));
        // Type 3 uses its own page names with a language suffix, and Korean falls back to English.
        urlType(3);
        assertEquals("https://www.publisher-three.example/ord/Privacy_cn.html", GDUtil.getPrivacy("zh_CN"));
        assertEquals("https://www.publisher-three.example/ord/serviceterms_en.html", GDUtil.getServiceterms("ko_KR"));
        // Type 4 uses the CH folder whatever the language.
        urlType(4);
        assertEquals("https://www.publisher-four.example/CH/privacy.html", GDUtil.getPrivacy("en_US"));
        assertEquals("https://www.publisher-four.example/CH/serviceterms.html", GDUtil.getServiceterms("th_TH"));
        assertEquals("https://www.publisher-four.example/CH/suratcara.html", GDUtil.getSuratcara("zh_TW"));
        // Type 2 also uses the CH folder for English.
        urlType(2);
        assertEquals("https://www.publisher-two.example/CH/serviceterms.html", GDUtil.getServiceterms("en_US"));
    }

    @Test
    public void emulatorDataHasItsFourKeys() {
        // Under Robolectric there is no IMEI, so that value is empty; the build details are seven
        // lower-case parts joined by space, comma, space.
        Map<String, String> data = GDUtil.getAndroidEmulatorData(context);
        assertEquals(4, data.size());
        assertEquals("", data.get("androidIMEI"));
        assertNotNull(data.get("androidSerial"));
        assertNotNull(data.get("androidNetworkOperator"));
        String details = data.get("androidBuildDetails");
        assertEquals(details.toLowerCase(), details);
        assertEquals(7, details.split(" , ").length);
    }

    @Test
    public void urlTypeRewritesTheEndpoints() {
        // Type 4 builds each endpoint on its own base: login on the user base, missed pay on the
        // pay base, and the event log on the log base.
        urlType(4);
        assertEquals(GDConfig.GD_XMUSER_MOONISLAND + "/user/tourLogin", GDConfig.GD_LOGIN_TRIAL);
        assertEquals(GDConfig.GD_XMPAY_MOONISLAND + "/google/pay4miss", GDConfig.GD_PAY_MISS);
        assertEquals(GDConfig.GD_XMLOG_MOONISLAND + "/log/db", GDConfig.EVENT_LOG_URL);
        // After type 0 is applied, the login endpoint still sits on that user base.
        urlType(0);
        assertEquals(GDConfig.GD_XMUSER_MOONISLAND + "/user/tourLogin", GDConfig.GD_LOGIN_TRIAL);
        // Type 1 builds the item list endpoint on the TW data base.
        urlType(1);
        assertEquals(GDConfig.GD_XMDATA_TW + "/item/get/itemList", GDConfig.GD_GET_ITEM_LIST);
    }

    @Test
    public void serviceUrlsFollowTheStoredTypeWithoutSetUrlType() {
        // Only the stored type is set, with no setUrlType call, and the service URLs are still
        // built on the type 3 bases.
        GDLib.getInstance().getConfigSP(context).setGDUrlType(3);
        assertEquals(GDConfig.GD_XMADV_ORIGINMOOD + "/adv/openApps", GDUtil.getADUrl(context));
        assertEquals(GDConfig.GD_XMERRORLOG_ORIGINMOOD + "/errorlog/sdk", GDUtil.getErrorLogUrl(context));
        assertEquals(GDConfig.GD_XMLOG_ORIGINMOOD + "/log/db", GDUtil.getLogUrl(context));
        // With type 0 stored, each getter returns its GDConfig field as it stands.
        GDLib.getInstance().getConfigSP(context).setGDUrlType(0);
        assertEquals(GDConfig.GD_ADV_START, GDUtil.getADUrl(context));
        assertEquals(GDConfig.ERR_LOG_URL, GDUtil.getErrorLogUrl(context));
        assertEquals(GDConfig.EVENT_LOG_URL, GDUtil.getLogUrl(context));
    }
}
