// Stand-in for the LanroVia FraudEngine SDK entry point, which no registry serves (the tree holds only
// parts of the SDK). It keeps the app key and the activity the fraud check runs on, and gives the
// checks the activity's application context.
package com.lanrovia.FraudEngine;

import android.app.Activity;
import android.content.Context;

public final class LanroVia {
    private static final LanroVia INSTANCE = new LanroVia();
    private String appKey;
    private Activity activity;

    public static LanroVia getInstance() {
        return INSTANCE;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity == null ? null : activity.getApplicationContext();
    }
}
