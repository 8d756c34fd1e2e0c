package com.gd.platform.action;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.gd.platform.util.GDConfig;
import com.gd.platform.util.GDUtil;
import com.gd.platform.view.GDBaseActivity;
import com.gd.sdk.GDLib;
import com.gd.sdk.dto.User;
import com.gd.stub.PlatformServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the platform server stand-in, points region 4 at it as the SDK's own setting does, and
 * keeps what the actions hand their Observer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected final Context context = RuntimeEnvironment.getApplication();
    protected final PlatformServer server = new PlatformServer();
    /**
     * Maps are copied as they arrive, so later changes by the action cannot alter them, and each
     * is removed once awaited.
     */
    protected final List<Map<String, Object>> heard = new ArrayList<>();
    /**
     * A real activity for actions that start Facebook or LINE screens for a result.
     */
    protected final GDBaseActivity activity = Robolectric.setupActivity(GDBaseActivity.class);

    @Before
    public void startServer() throws Exception {
        // The bases must be set before setUrlType rebuilds the endpoints from them, and type 4
        // must be stored first because setUrlType reads the stored type.
        String base = server.start();
        GDConfig.GD_XMUSER_MOONISLAND = base;
        GDConfig.GD_XMDATA_MOONISLAND = base;
        GDConfig.GD_XMPAY_MOONISLAND = base;
        GDConfig.GD_XMLOG_MOONISLAND = base;
        GDLib.getInstance().getConfigSP(context).setGDUrlType(4);
        GDUtil.setUrlType(context);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    protected <T extends GDAction> T watch(T action) {
        // Arguments that are not maps are ignored.
        action.addObserver((observable, arg) -> {
            if (arg instanceof Map) {
                heard.add(new HashMap<>((Map<String, Object>) arg));
            }
        });
        return action;
    }

    protected void waitFor(BooleanSupplier done) {
        // Up to 500 rounds of idling the main looper, checking, then sleeping 20 ms, which is
        // about ten seconds of sleep before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("nothing came");
    }

    // the next map that the Observer got for this request code
    protected Map<String, Object> await(int requestCode) {
        // A one-element array lets the lambda hand the match out.
        Map<String, Object>[] found = new Map[1];
        waitFor(() -> {
            for (Map<String, Object> map : heard) {
                // The first match in arrival order is taken and removed, so a second await for the
                // same code gets the next answer; returning right after the remove stops the loop
                // from iterating a changed list.
                if (map.get("requestCode").equals(requestCode)) {
                    found[0] = map;
                    heard.remove(map);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    // a Facebook or LINE login, with what that app hands back to the screen
    protected User thirdLogin(boolean line, String id) {
        GDLoginAction action = watch(new GDLoginAction(context));
        action.setActivity(activity);
        if (line) {
            action.lineLogin();
        } else {
            action.loginFacebook();
        }
        // Facebook and LINE logins start an activity for result, and onActivityResult needs that
        // activity's request code.
        int requestCode = shadowOf(activity).getNextStartedActivityForResult().requestCode;
        action.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra("user_id", id));
        return (User) await(102).get("user");
    }

    protected User loginGuest() {
        // The new action is watched, so its answer is found under 101.
        watch(new GDLoginAction(context)).loginTrial();
        return (User) await(101).get("user");
    }
}
