package com.gd.platform.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gd.platform.app.GDAppInfo;
import com.gd.platform.dto.GDBindingUserRecord;
import com.gd.platform.util.GDBitmap;
import com.gd.platform.util.GDConfig;
import com.gd.sdk.dto.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class GDLoginActionTest extends ServerTest {

    /**
     * Writes the binding record locally with no request; either the phone or the email may be
     * null.
     */
    private void bind(String userid, String phone, String email) {
        GDBindingUserRecord record = new GDBindingUserRecord();
        record.setUserId(userid);
        record.setUserPhoneName(phone);
        record.setUserEmailName(email);
        GDAppInfo.getInstance().saveUserBindingAccount(context, 2, record);
    }

    @Test
    public void guestLoginStoresTheUserAndGetsTheSameOneBack() {
        GDLoginAction action = watch(new GDLoginAction(context));
        action.loginTrial();
        Map<String, Object> map = await(101);
        assertEquals(1000, map.get("code"));
        User user = (User) map.get("user");
        assertEquals(2, user.getLoginType());
        assertEquals(user.getUserId(), GDAppInfo.getInstance().getUserInfo(context).getUserid());
        // The guest is also added to the login record, keyed by its user id, and a trial picture
        // is saved.
        assertTrue(context.getSharedPreferences(GDConfig.GD_DB_NAME_LOGIN_RECORD, 0).contains(user.getUserId()));
        assertNotNull(GDBitmap.getTrialBitmap(context));
        // The event is polled for rather than taken as present when the login answer arrives;
        // exactly one is expected.
        waitFor(() -> server.getEvents().size() == 1);
        assertEquals("guest_login", server.getEvents().get(0).get("type"));
        assertEquals(user.getUserId(), server.getEvents().get(0).get("userid"));

        // A second guest login in the same context gets the same user id back.
        action.loginTrial();
        assertEquals(user.getUserId(), ((User) await(101).get("user")).getUserId());
    }

    @Test
    public void guestLoginWithTheServerDownStoresNothing() {
        // With the server stopped, the answer holds only a message: no user, no stored user info
        // and no trial picture.
        server.stop();
        watch(new GDLoginAction(context)).loginTrial();
        Map<String, Object> map = await(101);
        assertNotNull(map.get("message"));
        assertNull(map.get("user"));
        assertNull(GDAppInfo.getInstance().getUserInfo(context));
        assertNull(GDBitmap.getTrialBitmap(context));
    }

    @Test
    public void trialWarningShowsOnceAndNeverForABoundUser() {
        GDLoginAction action = new GDLoginAction(context);
        User user = loginGuest();
        // The first check after a guest login returns true and records that, so the next check
        // returns false.
        assertTrue(action.showWarningDialog());
        assertFalse(action.showWarningDialog());

        // Clearing gd_config resets the shown flag along with the stored url type; a user with a
        // bound email still gets false.
        context.getSharedPreferences("gd_config", 0).edit().clear().commit();
        bind(user.getUserId(), null, "a@b.example");
        assertFalse(action.showWarningDialog());
    }

    @Test
    public void bindingToastNamesTheLoginTypeUnlessBound() {
        GDLoginAction action = new GDLoginAction(context);
        List<String> toasts = new ArrayList<>();
        action.setEventListener(toasts::add);
        User user = new User();
        user.setUserId("u1");
        // Types 2, 1 and 5 give the trial, Facebook and Google messages in that order; types 3 and
        // 4 give no toast.
        for (int type : new int[] {2, 1, 5, 3, 4}) {
            user.setLoginType(type);
            action.showBindingToast(user);
        }
        assertEquals(3, toasts.size());
        assertEquals(context.getString(com.norsator.stonegz.R.string.gd_login_binding_msg_trial), toasts.get(0));
        assertEquals(context.getString(com.norsator.stonegz.R.string.gd_login_binding_msg_facebook), toasts.get(1));
        assertEquals(context.getString(com.norsator.stonegz.R.string.gd_login_binding_msg_google), toasts.get(2));

        // Once u1 has a bound phone, type 2 gives no toast either, so the count stays at 3.
        bind("u1", "912345678", null);
        user.setLoginType(2);
        action.showBindingToast(user);
        assertEquals(3, toasts.size());
    }

    @Test
    public void boundAccountsListPhoneAndEmail() {
        GDLoginAction action = new GDLoginAction(context);
        User user = loginGuest();
        // With nothing bound the result is null, not an empty list; with both bound, the phone
        // entry comes first and then the email.
        assertNull(action.showBindingedDialog(context));
        bind(user.getUserId(), "912345678", "a@b.example");
        List<Map<String, String>> list = action.showBindingedDialog(context);
        assertEquals(2, list.size());
        assertEquals("phone", list.get(0).get("type"));
        assertEquals("912345678", list.get(0).get("value"));
        assertEquals("a@b.example", list.get(1).get("value"));
    }
}
