/*
 * Base activity that hands subclasses itself as an Activity and shows short toasts.
 */
package com.gd.platform.view;

import android.app.Activity;
import android.widget.Toast;

public class GDBaseActivity extends Activity {
    public Activity getActivity() {
        return this;
    }

    public void showToastForStr(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }
}
