/*
 * Bridges ActionScript calls to the game SDK: getFunctions registers one FREFunction per id
 * constant, ActionScript invokes them by id, and asynchronous results come back as status events
 * dispatched by the fun classes. Activity lifecycle forwarding is done by inner functions that
 * share two fields, the analytics and ad-page objects created by the FUN_ID_ACTIVITY function.
 * That function must run before the pause, resume, stop and dispose functions, which dereference
 * those fields. Disposing the context destroys the SDK.
 */
package com.lorralio.ane.baidu;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.lorralio.ane.baidu.fun.AnnouncementInfo;
import com.lorralio.ane.baidu.fun.ChangeAccount;
import com.lorralio.ane.baidu.fun.DKShowPage;
import com.lorralio.ane.baidu.fun.DKinit;
import com.lorralio.ane.baidu.fun.PFCloseFloatView;
import com.lorralio.ane.baidu.fun.PFShowFloatView;
import com.lorralio.ane.baidu.fun.PFinit;
import com.lorralio.ane.baidu.fun.PFlogin;
import com.lorralio.ane.baidu.fun.PFpay;
import com.lorralio.ane.baidu.fun.PFpay_2;
import com.lorralio.ane.baidu.fun.SessionInvalidListener;

import java.util.HashMap;
import java.util.Map;

public class AsExtensionContext extends FREContext {
    /**
     * Each id is the string ActionScript passes to call; every constant below is registered
     * exactly once in getFunctions.
     */
    public static final String FUN_ID_INIT = "fun_id_init";
    public static final String FUN_ID_DKINIT = "fun_id_dkinit";
    public static final String FUN_ID_LOGIN = "fun_id_login";
    public static final String FUN_ID_PAY = "fun_id_pay";
    public static final String FUN_ID_LOGOUT = "fun_id_logout";
    public static final String FUN_ID_ACTIVITY = "fun_id_activity";
    public static final String FUN_ID_DISPOSE = "fun_id_dispose";
    public static final String FUN_ID_PAUSE = "fun_id_pause";
    public static final String FUN_ID_RESUME = "fun_id_resume";
    public static final String FUN_ID_STOP = "fun_id_stop";
    public static final String FUN_ID_SHOWFLOAT = "fun_id_showFloat";
    public static final String FUN_ID_CLOSEFLOAT = "fun_id_closeFloat";
    public static final String FUN_ID_CHANGEACCOUNT = "fun_id_changeAccount";
    public static final String FUN_ID_SESSIONLISTEN = "fun_id_sessionListen";
    public static final String FUN_ID_PAY2 = "fun_id_pay2";
    public static final String FUN_ID_SHOWPAGE = "fun_id_showPage";
    public static final String FUN_ID_ANNOUNCEMENT = "fun_id_announcement";

    /**
     * Both stay null until pfOnCreate runs; the other lifecycle functions assume they are set.
     */
    private ActivityAnalytics mActivityAnalytics;

    private ActivityAdPage mActivityAdPage;

    public AsExtensionContext() {
        super();
    }

    @Override
    public void dispose() {
        // Releases the SDK when the runtime disposes this context, the same call pflogout ends
        // with.
        BDGameSDK.destroy();
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        // A new map is built on each call; the fun classes are created fresh, while the lifecycle
        // entries reuse this context's field instances, so they all see the same two fields.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put(FUN_ID_INIT, new PFinit());
        functionMap.put(FUN_ID_DKINIT, new DKinit());
        functionMap.put(FUN_ID_LOGIN, new PFlogin());
        functionMap.put(FUN_ID_PAY, new PFpay());
        functionMap.put(FUN_ID_PAY2, new PFpay_2());
        functionMap.put(FUN_ID_CHANGEACCOUNT, new ChangeAccount());
        functionMap.put(FUN_ID_SESSIONLISTEN, new SessionInvalidListener());
        // These anonymous functions are field initializers, so they already exist by the time the
        // runtime calls getFunctions after construction.
        functionMap.put(FUN_ID_DISPOSE, pfdestroy);
        functionMap.put(FUN_ID_PAUSE, pfOnPause);
        functionMap.put(FUN_ID_RESUME, pfOnResume);
        functionMap.put(FUN_ID_STOP, pfonStop);
        functionMap.put(FUN_ID_LOGOUT, pflogout);
        functionMap.put(FUN_ID_ACTIVITY, pfOnCreate);
        functionMap.put(FUN_ID_SHOWFLOAT, new PFShowFloatView());
        functionMap.put(FUN_ID_CLOSEFLOAT, new PFCloseFloatView());
        functionMap.put(FUN_ID_SHOWPAGE, new DKShowPage());
        functionMap.put(FUN_ID_ANNOUNCEMENT, new AnnouncementInfo());
        return functionMap;
    }

    protected FREFunction pfOnCreate = new FREFunction() {

        @Override
        public FREObject call(FREContext context, FREObject[] args) {
            // Uses the activity of the calling context; calling this again replaces both objects
            // with new ones.
            mActivityAnalytics = new ActivityAnalytics(context.getActivity());
            mActivityAdPage = new ActivityAdPage(context.getActivity(), new ActivityAdPage.Listener() {

                @Override
                public void onClose() {

                }
            });
            return null;
        }
    };


    protected FREFunction pfOnPause = new FREFunction() {

        @Override
        public FREObject call(FREContext arg0, FREObject[] arg1) {
            // Throws NullPointerException if FUN_ID_ACTIVITY has not been called first.
            mActivityAdPage.onPause();
            mActivityAnalytics.onPause();
            return null;
        }
    };
    protected FREFunction pfonStop = new FREFunction() {

        @Override
        public FREObject call(FREContext context, FREObject[] args) {
            // Only the ad page receives the stop event; analytics is forwarded pause and resume
            // only.
            mActivityAdPage.onStop();
            return null;
        }
    };
    protected FREFunction pfOnResume = new FREFunction() {

        @Override
        public FREObject call(FREContext context, FREObject[] args) {
            mActivityAdPage.onResume();
            mActivityAnalytics.onResume();
            return null;
        }
    };
    protected FREFunction pfdestroy = new FREFunction() {

        @Override
        public FREObject call(FREContext context, FREObject[] args) {
            // Forwards the activity destroy to the ad page only; unlike dispose, it leaves the SDK
            // alive.
            mActivityAdPage.onDestroy();
            return null;
        }
    };


    protected FREFunction pflogout = new FREFunction() {

        @Override
        public FREObject call(FREContext context, FREObject[] args) {
            // Logs out, then destroys the SDK in the same way dispose does.
            BDGameSDK.logout();
            BDGameSDK.destroy();
            return null;
        }
    };

}
