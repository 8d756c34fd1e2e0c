/*
 * Only string constants, with no behavior: eleven event names for guest, Facebook and LINE login,
 * for email, phone, Facebook and LINE binding, and for the purchase steps from getting the order
 * to the consume. Each value is lower-case words joined by underscores.
 */
package com.gd.platform.constant;

/**
 * The names of the events that the actions log.
 */
public class GDEventType {
    public static final String GD_EVENT_TYPE_GUEST_LOGIN = "guest_login";
    public static final String GD_EVENT_TYPE_FB_LOGIN = "fb_login";
    public static final String GD_EVENT_TYPE_LINE_LOGIN = "line_login";
    public static final String GD_EVENT_TYPE_EMAIL_BIND = "email_bind";
    public static final String GD_EVENT_TYPE_PHONE_BIND = "phone_bind";
    public static final String GD_EVENT_TYPE_FACEBOOK_BIND = "facebook_bind";
    public static final String GD_EVENT_TYPE_LINE_BIND = "line_bind";
    public static final String GD_EVEVT_TYPE_GET_GD_ORDER_SUCCESS = "get_gd_order_success";
    public static final String GD_EVEVT_TYPE_GET_GP_ITEM_LIST_SUCCESS = "get_gp_item_list_success";
    public static final String GD_EVENT_TYPE_PURCHASE_SUCCESS = "purchase_success";
    public static final String GD_EVEVT_TYPE_GD_CONSUME_SUCCESS = "gd_consume_success";
}
