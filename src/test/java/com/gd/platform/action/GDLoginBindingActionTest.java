package com.gd.platform.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gd.platform.app.GDAppInfo;
import com.gd.platform.dto.GDBindingUserRecord;
import com.gd.platform.util.GDConfig;
import com.gd.sdk.dto.User;

import org.junit.Test;

public class GDLoginBindingActionTest extends ServerTest {
    private GDBindingUserRecord record(String userid) {
        return GDAppInfo.getInstance().getUserBindingAccount(context, userid);
    }

    private void bindThird(boolean line, String id) {
        GDLoginBindingAction action = watch(new GDLoginBindingAction(context));
        if (line) {
            action.turn2Line(activity);
        } else {
            action.turn2Facebook(activity);
        }
        // Reading the request code from the started activity routes the result to the branch that
        // handles it.
        int requestCode = shadowOf(activity).getNextStartedActivityForResult().requestCode;
        action.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra("user_id", id));
    }

    @Test
    public void bindEmailStoresItAndRefusesItToAnotherUser() {
        User guest = loginGuest();
        // Code 1000, and the stored record gets email type 3; the login action's bound-account
        // list then shows the email first.
        watch(new GDLoginBindingAction(context)).bindingEmail("a@b.example", "secret");
        assertEquals(1000, await(201).get("code"));
        assertEquals("a@b.example", record(guest.getUserId()).getUserEmailName());
        assertEquals(3, record(guest.getUserId()).getUserTypeEmail());
        assertEquals("a@b.example", new GDLoginAction(context).showBindingedDialog(context).get(0).get("value"));

        // a later login brings the binding back from the server
        context.getSharedPreferences(GDConfig.GD_DB_LOGIN_BINDING_RECORD, 0).edit().clear().commit();
        // After the local binding file is cleared, another guest login fills the record again from
        // the server.
        loginGuest();
        assertEquals("a@b.example", record(guest.getUserId()).getUserEmailName());

        // A Facebook login makes a different user current; binding the same email for it is
        // refused with 1104 and no record is written.
        String other = thirdLogin(false, "fb-9").getUserId();
        watch(new GDLoginBindingAction(context)).bindingEmail("a@b.example", "secret");
        assertEquals(1104, await(201).get("code"));
        assertNull(record(other));
    }

    @Test
    public void bindPhoneStoresIt() {
        User guest = loginGuest();
        // The second argument is null here; the answer comes under 203 and the record keeps the
        // phone.
        watch(new GDLoginBindingAction(context)).bindingPhone("912345678", null, "1234", "886");
        assertEquals(1000, await(203).get("code"));
        assertEquals("912345678", record(guest.getUserId()).getUserPhoneName());
    }

    @Test
    public void bindFacebookLetsItsLoginFindTheGuest() {
        User guest = loginGuest();
        // After binding fb-7, a Facebook login with that id returns the guest's own user id.
        bindThird(false, "fb-7");
        assertEquals(1000, await(217).get("code"));
        assertEquals("fb-7", record(guest.getUserId()).getUserFacebookName());
        assertEquals(guest.getUserId(), thirdLogin(false, "fb-7").getUserId());
    }

    @Test
    public void bindLineLetsItsLoginFindTheGuest() {
        User guest = loginGuest();
        bindThird(true, "line-7");
        assertEquals(1000, await(218).get("code"));
        assertEquals("line-7", record(guest.getUserId()).getUserLineName());
        assertEquals(guest.getUserId(), thirdLogin(true, "line-7").getUserId());
    }

    @Test
    public void lineResultBeforeTurn2LineIsPassedOver() {
        GDLoginBindingAction action = new GDLoginBindingAction(context);
        // Since no turn2Line call came first, a result under request code 100 must not start any
        // request.
        action.addObserver((observable, arg) -> fail("a request was sent"));
        action.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("user_id", "line-7"));
    }

    @Test
    public void bindingWithNoUserSendsNothing() {
        GDLoginBindingAction action = new GDLoginBindingAction(context);
        // a request would tell its watcher at once that loading starts
        action.addObserver((observable, arg) -> fail("a request was sent"));
        // Without a logged-in user, the email binding sends nothing.
        action.bindingEmail("a@b.example", "secret");
    }
}
