/*
 * Every listener is called before its method returns, on the caller's thread, so
 * getAsyncInProgress reads false between calls, and the activity and request code go unused.
 * Consuming frees a SKU by its name, so that SKU can be bought again, while consuming a SKU that
 * is not owned answers code 8.
 */
package com.gd.platform.pay.gp;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Google Play billing (a billing service, not rebuilt here), in the place of the
 * billing helper. It sells the SKUs that its caller gives it. A purchase answers unpaid (a
 * cancelled result, no Purchase) unless a test's own call to setPaying(true) lets it pay; a paid
 * purchase stays owned until it is consumed, and buying an owned SKU again answers "already owned".
 */
public class IabHelper {
    private final Set<String> skus;
    private final Map<String, Purchase> owned = new LinkedHashMap<>();
    private boolean paying;
    private boolean asyncInProgress;
    private int orders;

    public IabHelper(String... skus) {
        this.skus = new HashSet<>(Arrays.asList(skus));
    }

    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    public boolean getAsyncInProgress() {
        return asyncInProgress;
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        asyncInProgress = true;
        IabResult result;
        Purchase purchase = null;
        if (!skus.contains(sku)) {
            result = new IabResult(IabResult.ITEM_UNAVAILABLE, "Item unavailable");
        } else if (owned.containsKey(sku)) {
            result = new IabResult(IabResult.ALREADY_OWNED, "Item Already Owned");
        } else if (!paying) {
            result = new IabResult(IabResult.USER_CANCELED, "User canceled");
        } else {
            purchase = new Purchase("GPA.0000-" + (++orders), sku);
            owned.put(sku, purchase);
            result = new IabResult(IabResult.OK, "Success");
        }
        asyncInProgress = false;
        listener.onIabPurchaseFinished(result, purchase);
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(IabResult.OK, "Inventory refresh successful."),
                new Inventory(skus, owned.values()));
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, QueryInventoryFinishedListener listener) {
        queryInventoryAsync(listener);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        listener.onConsumeFinished(purchase, consume(purchase));
    }

    public void consumeAsync(List<Purchase> purchases, OnConsumeMultiFinishedListener listener) {
        List<IabResult> results = new ArrayList<>();
        for (Purchase purchase : purchases) {
            results.add(consume(purchase));
        }
        listener.onConsumeMultiFinished(purchases, results);
    }

    private IabResult consume(Purchase purchase) {
        if (owned.remove(purchase.getSku()) == null) {
            return new IabResult(IabResult.NOT_OWNED, "Item not owned");
        }
        return new IabResult(IabResult.OK, "Successful consume of sku " + purchase.getSku());
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface OnConsumeMultiFinishedListener {
        void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
    }
}
