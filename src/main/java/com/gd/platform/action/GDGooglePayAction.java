/*
 * Runs Google Play in-app billing for the SDK in stages that call back into each other. First the
 * server item list (request 405) is fetched, and only products that Google reports SKU details for
 * are kept (406). Buying then fetches a server order id (703), launches the Google purchase flow,
 * consumes the purchase and reports it to the server (704). Unreported or already owned purchases
 * are consumed together and passed on through 707, with 706 and handlerReSendCoin for resends. The
 * helper, activity and preferences must be set through setmHelper, setActivity and init before a
 * purchase starts.
 */
package com.gd.platform.action;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.gd.core.GDPostBean;
import com.gd.gdinfo.GDInfo;
import com.gd.platform.app.GDAppInfo;
import com.gd.platform.constant.GDEventType;
import com.gd.platform.dto.GDGpPayItem;
import com.gd.platform.dto.GDServerInfo;
import com.gd.platform.pay.gp.Base64;
import com.gd.platform.pay.gp.IabHelper;
import com.gd.platform.pay.gp.IabResult;
import com.gd.platform.pay.gp.Inventory;
import com.gd.platform.pay.gp.Purchase;
import com.gd.platform.util.GDCoinUtil;
import com.gd.platform.util.GDConfig;
import com.gd.platform.util.GDDataSharedPreferences;
import com.gd.platform.util.GDLog;
import com.gd.platform.util.GDTimeUtil;
import com.gd.platform.util.MD5;
import com.gd.platform.view.GDBaseActivity;
import com.gd.sdk.dto.GDInfoUser;
import com.gd.sdk.dto.GDRoleIdInfo;
import com.gd.sdk.util.GDDebug;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GDGooglePayAction extends GDAction {

	/**
	 * Server items shown for purchase; replaced by the filtered list after an inventory query, so
	 * a position passed to launchPurchaseFlow indexes that filtered list.
	 */
	private List<GDGpPayItem> gpitems;

	private String proItemid;// 商品id 用于（单个商品）

	private IabHelper mHelper;

	private int index = 0;

	private GDBaseActivity activity;

	private boolean isStartConsume;

	private String gdOrderId = "";

	private String serverCode;

	private GetGpItemListener getGpItemListener;

	/**
	 * When false, purchases are not saved locally and the multi-consume callback stops right after
	 * notifying the listener.
	 */
	private boolean isPayNormal = true;

	/**
	 * Holds the JSON of the latest order, with keys gdOrderId and sv; it is created in init, which
	 * must run before a 703 response or a consume callback.
	 */
	private GDDataSharedPreferences efunfunDataSharedPreferences;

	public GDGooglePayAction(Context context) {
		super(context);
	}

	@Override
	public void init() {
		super.init();
		efunfunDataSharedPreferences = new GDDataSharedPreferences(context);
	}

	@Override
	public void jsonRequestHandle(JSONObject jsonObject, int requestId, int status, GDPostBean postBean) {
		GDLog.log(requestId);
		// Every response records its status under "code", whatever the request id.
		map.put("code", status);
		switch (requestId) {
		case 405:// 服务器商品列表
			if (status == GDAction.default_code) {
				List<GDGpPayItem> gdGpPayItems = JSON.parseArray(jsonObject.optString("data"), GDGpPayItem.class);
				map.put("items", gdGpPayItems);
			}

			break;
		case 704:// 服务器充值
			// The locally saved purchase is removed whether or not the server accepted it; a
			// failed request goes to requestFailed instead, which keeps it and starts a resend.
			GDCoinUtil.remove(context, (String) postBean.getData().get("gpOrderId"));
			map.put("isShowToast", isShowToast);
			// Reads the flag stored by the most recent pay call, not one tied to this response.
			if (isShowToast) {
				Map<String, Object> payResult = new HashMap<>();
				if (status == GDAction.default_code) {
					payResult.put("point", jsonObject.optInt("epoint"));
					payResult.put("state", true);
				} else {
					payResult.put("point", 0);
					payResult.put("state", false);
				}
				// For example, a success with epoint 100 stores {"point":100,"state":true}; any
				// other status stores point 0 and state false.
				map.put("result", JSON.toJSONString(payResult));
			}
			break;
		case 706:// 服务器重新充值
			GDCoinUtil.remove(context, (String) postBean.getData().get("gpOrderId"));
			break;
		default:
			break;
		}
		GDLog.log("");
	}

	@Override
	public void nativeJsonRequestHandler(JSONObject jsonObject, int requestId, int status, GDPostBean postBean) {
		GDLog.log("native" + requestId);
		if (status == GDAction.default_code) {
			switch (requestId) {
			case 703:// 获取gdOrderId
				GDGpPayItem gpPayItem = (GDGpPayItem) postBean.getData().get("item");
				// Kept in a field because the consume callback later passes it to pay.
				gdOrderId = jsonObject.optString("gdOrderid");
				Map<String, String> dataMap = new HashMap<String, String>();
				dataMap.put("gdOrderId", gdOrderId);
				dataMap.put("sv", serverCode);
				// Saved before the purchase starts so that the order id and server code can still
				// be attached if the purchase is saved later.
				saveDataMap(new JSONObject(dataMap).toString());

				HashMap<String, Object> eventData = new HashMap<>();
				eventData.put("gdOrderId", gdOrderId);
				handlerLogEvent(GDEventType.GD_EVEVT_TYPE_GET_GD_ORDER_SUCCESS, eventData);

				// Skips the launch while another helper operation is running; the loading shown
				// earlier is not cancelled on this path.
				if (!mHelper.getAsyncInProgress()) {
					mHelper.launchPurchaseFlow(activity.getActivity(), gpPayItem.getProductid(), 1000,
							mPurchaseFinishedListener);
				}
				break;
			default:
				break;
			}
		} else {
			// Any non-default status from a native request is reported as a failed 703, whatever
			// its request id.
			changedNativeData(703, false);
		}

	}

	@Override
	public void requestFailed(VolleyError volleyError, int requestId, GDPostBean postBean) {
		GDLog.log(requestId);
		switch (requestId) {
		case 704:
			map.put("isShowToast", isShowToast);
			// Starts a GDCoinAction so that purchases still stored through GDCoinUtil can be sent
			// again.
			handlerReSendCoin();
			break;
		case 706:
			handlerReSendCoin();
			break;
		default:
			break;
		}

	}

	@Override
	public void nativeHandle(HashMap<String, Object> s) {
		GDLog.log("");
	}

	public void getSingleGDItem(String serverCode, String proItemid) {
		getGDItemListBodyMap(serverCode, "all", proItemid);
	}

	public void getGDItemList(String serverCode, String comeFrom) {
		getGDItemListBodyMap(serverCode, comeFrom, null);
	}

	/**
	 * Sends nothing when no user is logged in, because the body builder then returns null.
	 */
	public void getGDItemListBodyMap(String serverCode, String comeFrom, String proItemid) {
		HashMap<String, String> map = getGDItemBodyMap(serverCode, comeFrom, proItemid);
		if (map == null) {
			return;
		}
		GDPostBean postBean = new GDPostBean(GDConfig.GD_GET_ITEM_LIST, 405, map);
		jsonRequest(postBean);
	}

	private HashMap<String, String> getGDItemBodyMap(String serverCode, String comeFrom, String proItemid) {
		HashMap<String, String> map = null;
		GDInfoUser efunfunUserInfo = GDAppInfo.getInstance().getUserInfo(context);
		if (efunfunUserInfo == null) {
			return null;
		}
		String sessionid = efunfunUserInfo.getSessionid();
		String token = efunfunUserInfo.getToken();
		String gamecode = GDAppInfo.getInstance().getGameCode(context);
		String language = GDAppInfo.getInstance().getLanguage(context);
		String timestamp = GDTimeUtil.getTimestamp();
		String version = GDAppInfo.getInstance().getVersion(context);
		String platform = GDAppInfo.getInstance().getPlatform(context);

		// The signature joins the values in a fixed order, which differs from the body order. The
		// two "android" strings match comefrom and channel, and the login key goes last.
		String gdItemSign = sessionid + token + gamecode + serverCode + version + language + platform + "android"
				+ "android" + timestamp + GDConfig.LOGIN_KEY;
		String signature = MD5.getMD5(gdItemSign);

		map = new HashMap<String, String>();
		map.put("gamecode", gamecode);
		map.put("sessionid", sessionid);
		map.put("token", token);
		map.put("language", language);
		map.put("version", version);
		map.put("servercode", serverCode);
		// The comeFrom argument is sent as roleid.
		map.put("roleid", comeFrom);
		map.put("platform", platform);
		map.put("comefrom", "android");
		map.put("channel", "android");
		map.put("timestamp", timestamp);
		map.put("signature", signature);
		if (proItemid != null) {
			map.put("proItemid", proItemid);
		}
		return map;
	}

	public void getGPItemList(List<GDGpPayItem> gpitems, IabHelper mHelper) {
		this.gpitems = gpitems;
		List<String> productids = new ArrayList<>();
		for (GDGpPayItem item : this.gpitems) {
			productids.add(item.getProductid());
		}
		// Queries SKU details for exactly these products; the result is filtered in
		// mQueryFinishedListener.
		mHelper.queryInventoryAsync(true, productids, mQueryFinishedListener);
	}

	public void getGPItemSingle(IabHelper mHelper) {
		// Queries without a product list; the callback still filters gpitems, so it relies on a
		// list set by an earlier getGPItemList.
		mHelper.queryInventoryAsync(mQueryFinishedListener);
	}

	public void launchPurchaseFlow(int position, String serverCode, String comeFrom, boolean isPayNormal) {
		this.serverCode = serverCode;
		this.isPayNormal = isPayNormal;
		handlerShowLoading();
		GDInfoUser efunfunUserInfo = GDAppInfo.getInstance().getUserInfo(context);
		if (efunfunUserInfo == null) {
			changedNativeData(703, false);
			return;
		}
		// A position outside the filtered list throws before any request is sent.
		GDGpPayItem gpitem = this.gpitems.get(position);
		String machineID = GDInfo.getInstance().getMachineID(context);
		String sessionid = efunfunUserInfo.getSessionid();
		String token = efunfunUserInfo.getToken();
		String efunfunccode = GDAppInfo.getInstance().getGameCode(context);
		String gameItemId;
		// A null game item id becomes empty, so no payType key is sent.
		if (gpitem.getGameItemId() == null) {
			gameItemId = "";
		} else {
			gameItemId = gpitem.getGameItemId();// payType
		}
		String itemid = gpitem.getId();
		String timestamp = GDTimeUtil.getTimestamp();
		String signature = MD5.getMD5(machineID + sessionid + token + itemid + efunfunccode + serverCode + "android"
				+ timestamp + GDConfig.LOGIN_KEY);

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("machineid", machineID);
		map.put("sessionid", sessionid);
		map.put("token", token);
		map.put("gamecode", efunfunccode);
		map.put("itemid", itemid);
		map.put("comefrom", "android");
		map.put("platform", GDAppInfo.getInstance().getPlatform(context));
		map.put("timestamp", timestamp);
		map.put("signature", signature);
		map.put("servercode", serverCode);
		map.put("roleid", comeFrom);
		if (!gameItemId.isEmpty()) {
			map.put("payType", gameItemId);
		}
		GDPostBean postBean = new GDPostBean(GDConfig.GD_GET_ORDER, 703, map);
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("item", gpitem);
		// Marked native so the response goes to nativeJsonRequestHandler, which needs the attached
		// item to start the Google flow.
		postBean.setNative(true);
		postBean.setData(data);

		jsonRequest(postBean);

	}

	IabHelper.QueryInventoryFinishedListener mQueryFinishedListener = new IabHelper.QueryInventoryFinishedListener() {

		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			GDLog.log(result);
			GDLog.log(result.isFailure());
			if (result.isFailure()) {
				// A failed query still signals 406, leaving gpitems unfiltered and not placed in
				// the map.
				changedNativeData(406, true);
			} else {
				List<GDGpPayItem> optimumList = new ArrayList<>();
				GDLog.log(gpitems);
				for (GDGpPayItem item : gpitems) {
					if (inventory.getSkuDetails(item.getProductid()) != null) {
						optimumList.add(item);
					}
				}
				gpitems = optimumList;
				GDLog.log(optimumList);
				// When no product matches, 406 is still signalled, but gpitems is not put in the
				// map.
				if (gpitems.size() > 0) {
					map.put("gpitems", gpitems);
					HashMap<String, Object> eventData = new HashMap<>();
					eventData.put("gpitems", gpitems);
					handlerLogEvent(GDEventType.GD_EVEVT_TYPE_GET_GP_ITEM_LIST_SUCCESS, eventData);
				}
				changedNativeData(406, true);
			}
		}

	};

	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

			// The purchase is stored with flag true and no order data before any branching, so it
			// is kept even if the later consume or report fails.
			if (purchase != null && isPayNormal) {
				GDCoinUtil.save(context, purchase, true, null);
			}

			// In the isAlready case, owned purchases are queried again with isStartConsume false,
			// and mGotInventoryListener then consumes all of them.
			if (result.isAlready()) {
				handlerShowLoading();
				queryInventoryAsync(false);
			} else if (result.isSuccess()) {
				HashMap<String, Object> eventData = new HashMap<>();
				eventData.put("gpOrderid", purchase.getOrderId());
				handlerLogEvent(GDEventType.GD_EVENT_TYPE_PURCHASE_SUCCESS, eventData);

				handlerShowLoading();
				consumeAsync(purchase);
			} else {
				GDDebug.debug(context, "onIabPurchaseFinished()," + "User cancelled");
				handlerCancelLoading();
				Map<String, Object> payResult = new HashMap<>();
				payResult.put("point", 0);
				payResult.put("state", false);
				// The cancel result is written into the map returned by getMap before 708 is
				// signalled.
				map = getMap();
				map.put("result", JSON.toJSONString(payResult));
				changedNativeData(708, true);
			}
		}
	};

	public void consumeAsync(Purchase purchase) {
		mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	}

	public void consumeAllAsync(List<Purchase> list) {
		mHelper.consumeAsync(list, mConsumeMultiFinishedListener);
	}

	public void queryInventoryAsync(boolean isStartConsume) {
		this.isStartConsume = isStartConsume;
		mHelper.queryInventoryAsync(mGotInventoryListener);
	}

	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			// Saved again with flag false, together with the stored order JSON.
			if (purchase != null && isPayNormal) {
				GDCoinUtil.save(context, purchase, false, efunfunDataSharedPreferences.get());
			}
			if (result.isSuccess()) {
				HashMap<String, Object> eventData = new HashMap<>();
				eventData.put("gpOrderid", purchase.getOrderId());
				handlerLogEvent(GDEventType.GD_EVEVT_TYPE_GD_CONSUME_SUCCESS, eventData);
				// Reports the purchase JSON with sdkStatus 1 and shows the toast; the 704 response
				// then removes the stored copy.
				pay(purchase.getOriginalJson(), 1, purchase.getOrderId(), serverCode, gdOrderId, true);

			} else {
				handlerCancelLoading();
				activity.showToastForStr(result.getMessage());
			}
		}
	};

	IabHelper.OnConsumeMultiFinishedListener mConsumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener() {
		@Override
		public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
			handlerCancelLoading();

			// The listener is notified before the isPayNormal check, so it runs even when
			// reporting is skipped.
			if (isStartConsume && getGpItemListener != null) {
				getGpItemListener.onGetItem();
			}

			if (!isPayNormal) {
				return;
			}
			// With no purchases, a resend of stored records starts and 707 is signalled as failed.
			if (purchases.size() == 0 && isPayNormal) {
				handlerReSendCoin();
				changedNativeData(707, false);
				return;
			}
			Map<String, String> saveValue = efunfunDataSharedPreferences.get();
			for (Purchase purchase : purchases) {
				if (purchase != null) {
					GDCoinUtil.save(context, purchase, false, saveValue);
				}
				// Each purchase is put in the map and signalled separately, with a one-second
				// pause between signals.
				map.put("purchase", purchase);
				changedNativeData(707, true);
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}
	};

	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {

		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			// On failure, loading is closed and the listener is notified when isStartConsume is
			// true; otherwise every owned purchase goes to the multi-consume step.
			if (result.isFailure()) {
				handlerCancelLoading();
				if (isStartConsume && getGpItemListener != null) {
					getGpItemListener.onGetItem();
				}
			} else {
				consumeAllAsync(inventory.getAllPurchase());
			}
		}
	};

	private boolean isShowToast;

	public void pay(String sdkStr, int sdkStatus, String orderid, String servercode, String gdOrderId,
			boolean isShowToast) {
		this.isShowToast = isShowToast;
		String gameCode = GDAppInfo.getInstance().getGameCode(context);
		String version = GDAppInfo.getInstance().getVersion(context);
		String platform = GDAppInfo.getInstance().getPlatform(context);
		// For example, game g1, server s1, version 1.0 and platform p give "g1:s1:1.0:android:p",
		// which is then Base64 encoded.
		String authorizationText = gameCode + ":" + servercode + ":" + version + ":" + "android" + ":" + platform;
		String authorization = Base64.encode(authorizationText.getBytes());

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("authorization", authorization);
		map.put("sdkOriginal", Base64.encode(sdkStr.getBytes()));
		map.put("sdkStatus", sdkStatus + "");
		map.put("gdOrderid", gdOrderId);
		GDPostBean postBean = new GDPostBean(GDConfig.GD_PAY, 704, map);
		// The request turns off the shared error, service and retry handling, so errors reach
		// requestFailed, which starts a resend.
		postBean.setHandlerError(false);
		postBean.setHandlerService(false);
		postBean.setShowRetry(false);
		postBean.setTime(GDConfig.GD_PAY_TIME);
		HashMap<String, Object> data = new HashMap<>();
		// The Google order id travels only in the local data, so the response handlers can remove
		// the matching stored purchase.
		data.put("gpOrderId", orderid);
		postBean.setData(data);
		jsonRequest(postBean);
	}

	public void reSendCoinRequest(int state, String gpOriginal, String productid, String gpOrderid) {
		try {

			int sdkStatus;
			// Maps the stored state to the server's flag: 0 gives sdkStatus 1, and any other value
			// gives 0.
			if (state == 0) {
				sdkStatus = 1;
			} else {
				sdkStatus = 0;
			}

			GDInfoUser efunfunUserInfo = GDAppInfo.getInstance().getUserInfo(context);
			GDServerInfo serverinfo = GDAppInfo.getInstance().getServer(context);
			// A missing user, server or role throws here; the catch below prints it, and no
			// request is sent.
			GDRoleIdInfo roleInfo = GDAppInfo.getInstance().getRoleInfo(context, efunfunUserInfo.getUserid());

			String gameCode = GDAppInfo.getInstance().getGameCode(context);
			String version = GDAppInfo.getInstance().getVersion(context);
			String platform = GDAppInfo.getInstance().getPlatform(context);
			String authorizationText = gameCode + ":" + serverinfo.getServercode() + ":" + version + ":" + "android"
					+ ":" + platform;
			String authorization = Base64.encode(authorizationText.getBytes());

			HashMap<String, String> map = new HashMap<String, String>();
			map.put("authorization", authorization);
			map.put("sdkOriginal", Base64.encode(gpOriginal.getBytes()));
			map.put("sdkStatus", sdkStatus + "");
			map.put("machineid", GDAppInfo.getInstance().getMachineID(context));
			map.put("sessionid", efunfunUserInfo.getSessionid());
			map.put("token", efunfunUserInfo.getToken());
			map.put("roleid", roleInfo.getRoleId());
			map.put("productid", productid);
			map.put("timestamp", GDTimeUtil.getTimestamp());

			GDPostBean postBean = new GDPostBean(GDConfig.GD_PAY_MISS, 706, map);
			postBean.setShowLoading(false);
			postBean.setHandlerError(false);
			postBean.setHandlerService(false);
			postBean.setShowRetry(false);
			postBean.setTime(GDConfig.GD_PAY_TIME);
			HashMap<String, Object> data = new HashMap<>();
			data.put("gpOrderId", gpOrderid);
			postBean.setData(data);
			jsonRequest(postBean);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public interface GetGpItemListener {
		public void onGetItem();
	}

	public void setActivity(GDBaseActivity activity) {
		this.activity = activity;
	}

	public void setmHelper(IabHelper mHelper) {
		this.mHelper = mHelper;
	}

	public void setOnCancelLoadingListener(GetGpItemListener listener) {
		this.getGpItemListener = listener;
	}

	public boolean isStartConsume() {
		return isStartConsume;
	}

	public void setStartConsume(boolean isStartConsume) {
		this.isStartConsume = isStartConsume;
	}

	public void saveDataMap(String dataMap) {
		efunfunDataSharedPreferences.save(dataMap);
	}

	public void handlerReSendCoin() {
		GDCoinAction action = new GDCoinAction(context);
		action.setContext(context);
		action.start();
	}

	public boolean isGooglePlayServiceAvailable(Context context) {
		// Only ConnectionResult.SUCCESS counts as available; every other status code returns
		// false.
		return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
	}

}
