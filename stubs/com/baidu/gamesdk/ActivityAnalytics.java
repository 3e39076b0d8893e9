/*
 * Stand-in for the Baidu game SDK: the analytics bound to an activity. Its lifecycle calls are
 * kept, in order, in BDGameSDK.lifecycle.
 */
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAnalytics {
    public ActivityAnalytics(Activity activity) {
    }

    public void onPause() {
        BDGameSDK.lifecycle.add("analytics.onPause");
    }

    public void onResume() {
        BDGameSDK.lifecycle.add("analytics.onResume");
    }
}
