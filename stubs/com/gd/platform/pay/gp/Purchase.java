package com.gd.platform.pay.gp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the billing helper's purchase: an order id, its SKU, and the original JSON
 * (orderId, productId, purchaseState, purchaseTime) that the store hands out.
 */
public class Purchase {
    private final String orderId;
    private final String sku;
    private final String originalJson;

    public Purchase(String orderId, String sku) {
        this.orderId = orderId;
        this.sku = sku;
        try {
            originalJson = new JSONObject().put("orderId", orderId).put("productId", sku)
                    .put("purchaseState", 0).put("purchaseTime", System.currentTimeMillis()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
