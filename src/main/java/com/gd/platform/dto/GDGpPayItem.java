/*
 * Three plain strings, an id, a product id and a game item id, each with a getter and setter that
 * fastjson can use.
 */
package com.gd.platform.dto;

public class GDGpPayItem {
    private String id;
    private String productid;
    private String gameItemId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getGameItemId() {
        return gameItemId;
    }

    public void setGameItemId(String gameItemId) {
        this.gameItemId = gameItemId;
    }
}
