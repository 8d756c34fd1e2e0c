package com.gd.platform.pay.gp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the billing helper's inventory: the SKUs that the store sells and the purchases
 * that the player owns.
 */
public class Inventory {
    private final Set<String> skus;
    private final List<Purchase> purchases;

    Inventory(Set<String> skus, Collection<Purchase> purchases) {
        this.skus = skus;
        this.purchases = new ArrayList<>(purchases);
    }

    // the SKU's details, null when the store does not sell it
    public String getSkuDetails(String sku) {
        return skus.contains(sku) ? sku : null;
    }

    public List<Purchase> getAllPurchase() {
        return purchases;
    }
}
