package com.gd.platform.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gd.platform.app.GDAppInfo;
import com.gd.platform.dto.GDGpPayItem;
import com.gd.platform.dto.GDServerInfo;
import com.gd.platform.pay.gp.IabHelper;
import com.gd.platform.pay.gp.Purchase;
import com.gd.platform.util.GDCoinUtil;
import com.gd.platform.util.GDDataSharedPreferences;
import com.gd.sdk.dto.GDRoleIdInfo;
import com.gd.sdk.dto.User;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

@SuppressWarnings("unchecked")
public class GDGooglePayActionTest extends ServerTest {
    /**
     * The store double sells these two SKUs only; of the three catalogue items, two pass the store
     * check.
     */
    private final IabHelper helper = new IabHelper("stonegz.gem60", "stonegz.gem300");
    private GDGooglePayAction action;

    // as the pay screen sets it up: the GD items, then those that the store sells
    private GDGooglePayAction payScreen() {
        // Watching the action first lets await see its answers; the GD list must arrive before
        // getGPItemList checks it against the helper.
        action = watch(new GDGooglePayAction(context));
        action.setActivity(activity);
        action.setmHelper(helper);
        action.getGDItemList("s1", "role1");
        // Taking the GD list's answer here leaves the store list's answer as the next one under
        // its own request code.
        action.getGPItemList((List<GDGpPayItem>) await(405).get("items"), helper);
        return action;
    }

    /**
     * The outcome comes as a JSON string under result, with fields such as state and point.
     */
    private static JSONObject result(Map<String, Object> map) {
        return JSON.parseObject((String) map.get("result"));
    }

    private String unpaidOrder() {
        // Item index 0 with the helper not paying, so the flow ends unpaid; the order it opened is
        // still the last one saved in GDDataSharedPreferences.
        payScreen().launchPurchaseFlow(0, "s1", "role1", true);
        await(708);
        return new GDDataSharedPreferences(context).get().get("gdOrderId");
    }

    @Test
    public void gdItemListsHoldTheCatalogue() {
        loginGuest();
        GDGooglePayAction action = watch(new GDGooglePayAction(context));
        action.getGDItemList("s1", "role1");
        List<GDGpPayItem> items = (List<GDGpPayItem>) await(405).get("items");
        assertEquals(3, items.size());
        assertEquals("stonegz.gem60", items.get(0).getProductid());
        assertEquals("monthly", items.get(2).getGameItemId());
        // Asking for item id 2 alone gives a one-entry list holding gem300, under the same request
        // code as the full list.
        action.getSingleGDItem("s1", "2");
        List<GDGpPayItem> single = (List<GDGpPayItem>) await(405).get("items");
        assertEquals(1, single.size());
        assertEquals("stonegz.gem300", single.get(0).getProductid());
    }

    @Test
    public void storeItemListsKeepWhatTheStoreSells() {
        loginGuest();
        payScreen();
        List<GDGpPayItem> kept = (List<GDGpPayItem>) await(406).get("gpitems");
        assertEquals(2, kept.size());
        assertEquals("stonegz.gem300", kept.get(1).getProductid());
        // Run with the same helper, the single-item path keeps the same two entries.
        action.getGPItemSingle(helper);
        assertEquals(2, ((List<GDGpPayItem>) await(406).get("gpitems")).size());
    }

    @Test
    public void unpaidPurchaseEndsWithStateFalse() {
        loginGuest();
        // Index 1 is gem300. The helper is not paying, so the result has state false and zero
        // points, and no purchase is kept for a later resend.
        payScreen().launchPurchaseFlow(1, "s1", "role1", true);
        JSONObject result = result(await(708));
        assertFalse(result.getBooleanValue("state"));
        assertEquals(0, result.getIntValue("point"));
        assertTrue(GDCoinUtil.getAll(context).isEmpty());
    }

    @Test
    public void paidPurchaseIsConsumedAndCredited() {
        loginGuest();
        // Paying mode lets the helper complete the purchase, so it is consumed and the server
        // credits 300 points for gem300, leaving nothing to resend.
        helper.setPaying(true);
        payScreen().launchPurchaseFlow(1, "s1", "role1", true);
        JSONObject result = result(await(704));
        assertTrue(result.getBooleanValue("state"));
        assertEquals(300, result.getIntValue("point"));
        assertTrue(GDCoinUtil.getAll(context).isEmpty());
    }

    @Test
    public void purchaseWithNoUserSendsNoOrder() {
        GDGooglePayAction action = watch(new GDGooglePayAction(context));
        // No guest login here, so the order step answers with success false.
        action.launchPurchaseFlow(0, "s1", "role1", true);
        assertEquals(false, await(703).get("success"));
    }

    @Test
    public void ownedItemIsRestoredInsteadOfBoughtAgain() {
        loginGuest();
        helper.setPaying(true);
        // Buying gem60 straight through the helper leaves it owned in the store. The later flow
        // for index 0 then restores that purchase, and GDCoinUtil keeps it with a gdOrderId.
        helper.launchPurchaseFlow(activity, "stonegz.gem60", 1000, (result, purchase) -> { });
        payScreen().launchPurchaseFlow(0, "s1", "role1", true);
        Map<String, Object> map = await(707);
        assertEquals(true, map.get("success"));
        assertEquals("stonegz.gem60", ((Purchase) map.get("purchase")).getSku());
        assertNotNull(GDCoinUtil.getAll(context).get(0).get("gdOrderId"));
    }

    @Test
    public void restoreConsumesEveryOwnedPurchase() {
        helper.setPaying(true);
        helper.launchPurchaseFlow(activity, "stonegz.gem60", 1000, (result, purchase) -> { });
        GDGooglePayAction action = watch(new GDGooglePayAction(context));
        action.setmHelper(helper);
        // One-element array so the lambda can set a flag the test reads afterwards.
        boolean[] told = new boolean[1];
        action.setOnCancelLoadingListener(() -> told[0] = true);
        // No login is needed: the inventory query finds the owned gem60, reports success and calls
        // the cancel-loading listener.
        action.queryInventoryAsync(true);
        assertEquals(true, await(707).get("success"));
        assertTrue(told[0]);
        // The repeat query finds nothing owned, which shows the first one consumed the purchase.
        action.queryInventoryAsync(true);
        assertEquals(false, await(707).get("success"));
    }

    @Test
    public void payCreditsAnOrderOnce() {
        loginGuest();
        String gdOrderId = unpaidOrder();
        Purchase purchase = new Purchase("GPA.1", "stonegz.gem60");
        // The purchase's own JSON and order id, together with the gdOrderId of the unpaid order,
        // credit 60 points for gem60.
        action.pay(purchase.getOriginalJson(), 1, purchase.getOrderId(), "s1", gdOrderId, true);
        assertEquals(60, result(await(704)).getIntValue("point"));
        // Paying the same order a second time is refused with state false, so an order is credited
        // once.
        action.pay(purchase.getOriginalJson(), 1, purchase.getOrderId(), "s1", gdOrderId, true);
        assertFalse(result(await(704)).getBooleanValue("state"));
    }

    @Test
    public void missedPayReachesTheServerWithTheStoredServerAndRole() {
        User user = loginGuest();
        // Stores the server and role, because reSendCoinRequest takes neither as an argument but
        // must send them with the missed pay.
        GDServerInfo server = new GDServerInfo();
        server.setServercode("s1");
        GDAppInfo.getInstance().saveServer(context, server);
        GDRoleIdInfo role = new GDRoleIdInfo();
        role.setRoleId("role1");
        GDAppInfo.getInstance().saveRoleInfo(context, user.getUserId(), role);
        Purchase purchase = new Purchase("GPA.2", "stonegz.gem300");
        // A kept purchase with the flag true and no order data; once the resend answers with code
        // 1000, it is gone from GDCoinUtil.
        GDCoinUtil.save(context, purchase, true, null);
        GDGooglePayAction action = watch(new GDGooglePayAction(context));
        action.reSendCoinRequest(0, purchase.getOriginalJson(), "stonegz.gem300", "GPA.2");
        assertEquals(1000, await(706).get("code"));
        assertTrue(GDCoinUtil.getAll(context).isEmpty());
    }

    @Test
    public void resendPaysTheKeptPurchases() {
        loginGuest();
        Purchase purchase = new Purchase("GPA.3", "stonegz.gem60");
        GDCoinUtil.save(context, purchase, true, null);
        // unpaidOrder runs while the arguments are built, so it opens the order and sets the
        // action field before handlerReSendCoin is called.
        GDCoinUtil.save(context, purchase, false, Collections.singletonMap("gdOrderId", unpaidOrder()));
        action.handlerReSendCoin();
        // Polls GDCoinUtil until both kept records are gone, which needs no particular request
        // code.
        waitFor(() -> GDCoinUtil.getAll(context).isEmpty());
    }

    @Test
    public void resendKeepsThePurchaseWhenTheServerIsDown() {
        Purchase purchase = new Purchase("GPA.4", "stonegz.gem60");
        GDCoinUtil.save(context, purchase, false, Collections.singletonMap("gdOrderId", "GDO1"));
        // With the server stopped before GDCoinAction starts, its attempt answers under 704 and
        // the record holding GDO1 stays for a later try.
        server.stop();
        watch(new GDCoinAction(context)).start();
        await(704);
        assertEquals("GDO1", GDCoinUtil.getAll(context).get(0).get("gdOrderId"));
    }

    @Test
    public void playServicesAreAvailableOnlyWhenInstalled() {
        GDGooglePayAction action = new GDGooglePayAction(context);
        // Robolectric's package manager starts without the Play services package, so the check is
        // false until that package is installed through the shadow.
        assertFalse(action.isGooglePlayServiceAvailable(context));
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(context.getPackageManager()).installPackage(gms);
        assertTrue(action.isGooglePlayServiceAvailable(context));
    }
}
