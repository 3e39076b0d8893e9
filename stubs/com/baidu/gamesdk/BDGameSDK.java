/*
 * Stand-in for the Baidu game SDK, a sign-in, billing and ad service that no registry serves. It
 * keeps what it is told where a run can see it and answers through IResponse with what it was
 * given. Login takes the account named by the system properties bdgamesdk.uid and
 * bdgamesdk.token; pay answers unpaid unless a test calls setPaid(true).
 */
package com.baidu.gamesdk;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class BDGameSDK {
    public static final int RESULT_CODE_SUCCESS = 0;
    public static final int RESULT_CODE_LOGIN_FAIL = -1;
    public static final int RESULT_CODE_UNPAID = -2;
    public static final int RESULT_CODE_SESSION_INVALID = -3;

    public static Application application;
    public static BDGameSDKSetting setting;
    public static PayOrderInfo order;
    public static IResponse<Void> changeAccountListener;
    public static IResponse<Void> sessionInvalidListener;
    public static OnGameExitListener exitListener;
    public static Activity announcementActivity;
    public static boolean floatViewShown;
    public static boolean destroyed;
    /** Lifecycle calls of the ad page and the analytics, in order. */
    public static final List<String> lifecycle = new ArrayList<String>();
    private static String uid;
    private static String accessToken;
    private static boolean paid;

    public static void initApplication(Application app) {
        application = app;
    }

    public static void init(Activity activity, BDGameSDKSetting sdkSetting, IResponse<Void> response) {
        setting = sdkSetting;
        destroyed = false;
        response.onResponse(RESULT_CODE_SUCCESS, "init success", null);
    }

    /**
     * Reads the account from system properties and answers at once; the real Baidu SDK shows its
     * own login page first.
     */
    public static void login(IResponse<Void> response) {
        uid = System.getProperty("bdgamesdk.uid");
        accessToken = System.getProperty("bdgamesdk.token");
        if (uid == null || accessToken == null) {
            logout();
            response.onResponse(RESULT_CODE_LOGIN_FAIL, "login failed: no account", null);
        } else {
            response.onResponse(RESULT_CODE_SUCCESS, "login success", null);
        }
    }

    public static String getLoginUid() {
        return uid;
    }

    public static String getLoginAccessToken() {
        return accessToken;
    }

    public static void logout() {
        uid = null;
        accessToken = null;
    }

    /** Releases all that init and login set up. */
    public static void destroy() {
        logout();
        setting = null;
        changeAccountListener = null;
        sessionInvalidListener = null;
        exitListener = null;
        floatViewShown = false;
        lifecycle.clear();
        destroyed = true;
    }

    public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
        changeAccountListener = listener;
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionInvalidListener = listener;
    }

    public static void showFloatView(Activity activity) {
        floatViewShown = true;
    }

    public static void closeFloatView(Activity activity) {
        floatViewShown = false;
    }

    public static void getAnnouncementInfo(Activity activity) {
        announcementActivity = activity;
    }

    /**
     * Answers at once with no payment page, unlike the real SDK, which opens its payment page
     * first.
     */
    public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
        BDGameSDK.order = order;
        if (paid) {
            response.onResponse(RESULT_CODE_SUCCESS, "paid", order);
        } else {
            response.onResponse(RESULT_CODE_UNPAID, "unpaid", order);
        }
    }

    public static void gameExit(Activity activity, OnGameExitListener listener) {
        exitListener = listener;
    }

    // What the SDK's own windows and server would do; only tests call these.

    public static void setPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    public static void confirmExit() {
        exitListener.onGameExit();
    }

    public static void raiseChangeAccount(String newUid, String newAccessToken) {
        uid = newUid;
        accessToken = newAccessToken;
        changeAccountListener.onResponse(RESULT_CODE_SUCCESS, "account changed", null);
    }

    public static void raiseSessionInvalid() {
        logout();
        sessionInvalidListener.onResponse(RESULT_CODE_SESSION_INVALID, "session expired", null);
    }
}
