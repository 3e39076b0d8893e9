/*
 * Stand-in for the Baidu game SDK: the ad page bound to an activity. It shows no ad; its
 * lifecycle calls are kept, in order, in BDGameSDK.lifecycle.
 */
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAdPage {
    public interface Listener {
        void onClose();
    }

    public ActivityAdPage(Activity activity, Listener listener) {
    }

    public void onPause() {
        BDGameSDK.lifecycle.add("adPage.onPause");
    }

    public void onResume() {
        BDGameSDK.lifecycle.add("adPage.onResume");
    }

    public void onStop() {
        BDGameSDK.lifecycle.add("adPage.onStop");
    }

    public void onDestroy() {
        BDGameSDK.lifecycle.add("adPage.onDestroy");
    }
}
