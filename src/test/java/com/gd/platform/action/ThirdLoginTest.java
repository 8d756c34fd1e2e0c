/*
 * Tests Facebook and LINE logins through the login action, feeding back what the other app would
 * return under the request code of the activity the action started. It checks the stored user, its
 * login record and third type, the Facebook logout after a refused login, and that a cancelled
 * login sends nothing.
 */
package com.gd.platform.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.gd.platform.app.GDAppInfo;
import com.gd.platform.dto.GDUserRecordInfo;
import com.gd.platform.util.GDConfig;
import com.gd.sdk.dto.User;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class ThirdLoginTest extends ServerTest {
    // what the Facebook or LINE app hands back to the screen, which passes it to the action
    private void answer(GDLoginAction action, int resultCode, String id) {
        // Takes and removes the next started activity, so each call answers the oldest login not
        // yet answered.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        action.onActivityResult(started.requestCode, resultCode, new Intent().putExtra("user_id", id));
    }

    @Test
    public void facebookLoginStoresTheUserWithItsFacebookId() {
        User user = thirdLogin(false, "fb-1");
        assertEquals("fb-1", user.getFbUserID());
        assertEquals(1, user.getLoginType());
        // The stored info has third type 0 for Facebook, against 1 for LINE below.
        assertEquals(0, GDAppInfo.getInstance().getUserInfo(context).getThirdType());
        String record = context.getSharedPreferences(GDConfig.GD_DB_NAME_LOGIN_RECORD, 0).getString(user.getUserId(), null);
        assertEquals("fb-1", JSON.parseObject(record, GDUserRecordInfo.class).getFbUserID());
        // The same Facebook id logs in as the same user, and another id gets a different one.
        assertEquals(user.getUserId(), thirdLogin(false, "fb-1").getUserId());
        assertNotEquals(user.getUserId(), thirdLogin(false, "fb-2").getUserId());
    }

    @Test
    public void refusedFacebookLoginLogsOutOfFacebook() {
        GDLoginAction action = watch(new GDLoginAction(context));
        action.setActivity(activity);
        action.loginFacebook();
        // An empty Facebook id leads to code 1101. The access token set by the answer is still
        // present before the await and is cleared once the refusal has been handled.
        answer(action, Activity.RESULT_OK, "");
        assertNotNull(AccessToken.getCurrentAccessToken());
        assertEquals(1101, await(102).get("code"));
        assertTrue(FacebookSdk.isInitialized());
        assertNull(AccessToken.getCurrentAccessToken());
        assertNull(GDAppInfo.getInstance().getUserInfo(context));
    }

    @Test
    public void lineLoginStoresTheUserWithItsLineId() {
        GDLoginAction action = watch(new GDLoginAction(context));
        action.setActivity(activity);
        action.lineLogin();
        // peek leaves the started activity in place for answer to take.
        Intent started = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals("line-channel", started.getStringExtra("channel_id"));
        answer(action, Activity.RESULT_OK, "line-1");
        Map<String, Object> map = await(102);
        assertEquals(1000, map.get("code"));
        assertEquals("line-1", ((User) map.get("user")).getLineUserID());
        assertEquals(1, GDAppInfo.getInstance().getUserInfo(context).getThirdType());
        // The site code derived from the stored user info is line.
        assertEquals("line", GDAppInfo.getInstance().getSiteCode(GDAppInfo.getInstance().getUserInfo(context)));
    }

    @Test
    public void cancelledLoginSendsNothing() {
        GDLoginAction action = new GDLoginAction(context);
        // a request would tell its watcher at once that loading starts
        action.addObserver((observable, arg) -> fail("a request was sent"));
        action.setActivity(activity);
        action.lineLogin();
        // Cancelled results with no id, for LINE and then Facebook, must not start any request.
        answer(action, Activity.RESULT_CANCELED, null);
        action.loginFacebook();
        answer(action, Activity.RESULT_CANCELED, null);
    }
}
