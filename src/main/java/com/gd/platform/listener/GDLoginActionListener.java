/*
 * A single callback that receives a message string meant for a toast.
 */
package com.gd.platform.listener;

public interface GDLoginActionListener {
    void showLoginBindingToast(String msg);
}
