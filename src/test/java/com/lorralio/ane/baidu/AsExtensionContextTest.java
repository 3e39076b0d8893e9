/*
 * Runs the Baidu extension through AirHost and checks each registered function against what
 * BDGameSDK recorded or answered. Covered are init settings and orientation, login with its two
 * follow-up listeners, the account-change and session events, both pay routes, logout, lifecycle
 * forwarding, the float view, the announcement, application init, the exit page and context
 * disposal. BDGameSDK keeps its state in static fields, so each test relies on tearDown to reset
 * it.
 */
package com.lorralio.ane.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.adobe.fre.AirHost;
import com.adobe.fre.FREContext;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsExtensionContextTest {
    private FREContext context;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new context from AsExtension.createContext.
        context = AirHost.start(AirHost.load("com.lorralio.ane.baidu.AsExtension"));
    }

    @After
    public void tearDown() {
        // Disposing reaches BDGameSDK.destroy, as the last test shows, which clears the static
        // listeners, settings and lifecycle list. Clearing the properties keeps one test's account
        // out of the next, because login reads them at call time.
        context.dispose();
        System.clearProperty("bdgamesdk.uid");
        System.clearProperty("bdgamesdk.token");
    }

    private JSONObject event(String code) throws Exception {
        return new JSONObject(AirHost.lastEvent(context, code));
    }

    @Test
    public void initGivesTheSettingsAndLandscapeForAnOrientationEndingIn1() throws Exception {
        // The arguments are app ID, app key and orientation. "01" ends in 1, so landscape is
        // expected, and the domain is RELEASE.
        AirHost.call(context, "fun_id_init", "6578", "abc", "01");
        assertEquals(0, event("fun_id_init").getInt("resultCode"));
        assertEquals(6578, BDGameSDK.setting.appID);
        assertEquals("abc", BDGameSDK.setting.appKey);
        assertEquals(BDGameSDKSetting.Domain.RELEASE, BDGameSDK.setting.domain);
        assertEquals(BDGameSDKSetting.Orientation.LANDSCAPE, BDGameSDK.setting.orientation);
    }

    @Test
    public void initIsPortraitForAnyOtherOrientation() {
        // "10" ends in 0 and gives portrait, so the last character decides, not the number's
        // value.
        AirHost.call(context, "fun_id_init", "6578", "abc", "10");
        assertEquals(BDGameSDKSetting.Orientation.PORTRAIT, BDGameSDK.setting.orientation);
    }

    @Test
    public void loginSuccessSendsTheAccountAndRegistersBothListeners() throws Exception {
        // BDGameSDK.login succeeds only when both properties are set.
        System.setProperty("bdgamesdk.uid", "u1");
        System.setProperty("bdgamesdk.token", "t1");
        AirHost.call(context, "fun_id_login");
        JSONObject login = event("fun_id_login");
        assertEquals(0, login.getInt("resultCode"));
        assertEquals("u1", login.getString("UID"));
        assertEquals("t1", login.getString("AccessToken"));
        // raiseChangeAccount and raiseSessionInvalid call the stored listeners directly, so these
        // lines rely on the successful login having registered both.
        BDGameSDK.raiseChangeAccount("u2", "t2");
        assertEquals("u2", event("fun_id_changeAccount").getString("UID"));
        BDGameSDK.raiseSessionInvalid();
        assertEquals(BDGameSDK.RESULT_CODE_SESSION_INVALID,
                event("fun_id_sessionListen").getInt("resultCode"));
    }

    @Test
    public void loginFailureRegistersNoListener() throws Exception {
        // With no account properties set, login answers RESULT_CODE_LOGIN_FAIL and the event has
        // no UID key.
        AirHost.call(context, "fun_id_login");
        JSONObject login = event("fun_id_login");
        assertEquals(BDGameSDK.RESULT_CODE_LOGIN_FAIL, login.getInt("resultCode"));
        assertFalse(login.has("UID"));
        // Both listener fields start null after the previous tearDown, and a failed login must not
        // set either of them.
        assertNull(BDGameSDK.changeAccountListener);
        assertNull(BDGameSDK.sessionInvalidListener);
    }

    @Test
    public void changeAccountSendsTheNewAccount() throws Exception {
        // Registering without logging in is enough. raiseChangeAccount stores the new account
        // before firing, so the event carries u3 and t3.
        AirHost.call(context, "fun_id_changeAccount");
        BDGameSDK.raiseChangeAccount("u3", "t3");
        JSONObject change = event("fun_id_changeAccount");
        assertEquals(0, change.getInt("resultCode"));
        assertEquals("u3", change.getString("UID"));
        assertEquals("t3", change.getString("AccessToken"));
    }

    @Test
    public void sessionListenSendsTheExpiry() throws Exception {
        AirHost.call(context, "fun_id_sessionListen");
        BDGameSDK.raiseSessionInvalid();
        JSONObject session = event("fun_id_sessionListen");
        assertEquals(BDGameSDK.RESULT_CODE_SESSION_INVALID, session.getInt("resultCode"));
        // The session event has no UID key, unlike the account-change event.
        assertFalse(session.has("UID"));
    }

    @Test
    public void payAnswersUnpaidWithTheOrderSerial() throws Exception {
        // setPaid has not been called, so the answer is RESULT_CODE_UNPAID, yet extraData still
        // echoes the serial A1 and the order keeps every field.
        AirHost.call(context, "fun_id_pay", "A1", "Gem", "600", "10", "x");
        JSONObject pay = event("fun_id_pay");
        assertEquals(BDGameSDK.RESULT_CODE_UNPAID, pay.getInt("resultCode"));
        assertEquals("A1", pay.getString("extraData"));
        assertEquals("Gem", BDGameSDK.order.productName);
        assertEquals(600, BDGameSDK.order.totalPriceCent);
        assertEquals(10, BDGameSDK.order.ratio);
        assertEquals("x", BDGameSDK.order.extInfo);
    }

    @Test
    public void pay2SendsItsAnswerAsPay2() throws Exception {
        // paid is static and tearDown does not reset it, so it is cleared in finally to keep later
        // pay tests on the unpaid answer.
        BDGameSDK.setPaid(true);
        try {
            AirHost.call(context, "fun_id_pay2", "A2", "Gem", "600", "10", "x");
        } finally {
            BDGameSDK.setPaid(false);
        }
        JSONObject pay = event("fun_id_pay2");
        assertEquals(0, pay.getInt("resultCode"));
        assertEquals("A2", pay.getString("extraData"));
        // The absence of any fun_id_pay event shows that the subclass changes only the event code.
        assertNull(AirHost.lastEvent(context, "fun_id_pay"));
    }

    @Test
    public void logoutLogsOutAndDestroys() {
        System.setProperty("bdgamesdk.uid", "u1");
        System.setProperty("bdgamesdk.token", "t1");
        AirHost.call(context, "fun_id_login");
        // After this call the UID is null and destroyed is set, so fun_id_logout reaches both
        // logout and destroy.
        AirHost.call(context, "fun_id_logout");
        assertNull(BDGameSDK.getLoginUid());
        assertTrue(BDGameSDK.destroyed);
    }

    @Test
    public void lifecycleCallsReachTheAdPageAndAnalytics() {
        AirHost.call(context, "fun_id_activity");
        // The expected list fixes the order: pause and resume reach the ad page and then the
        // analytics, while stop and dispose reach only the ad page.
        for (String function : new String[] {"fun_id_pause", "fun_id_resume", "fun_id_stop", "fun_id_dispose"}) {
            AirHost.call(context, function);
        }
        assertEquals(Arrays.asList("adPage.onPause", "analytics.onPause", "adPage.onResume",
                "analytics.onResume", "adPage.onStop", "adPage.onDestroy"), BDGameSDK.lifecycle);
    }

    @Test
    public void floatViewShowsAndCloses() {
        AirHost.call(context, "fun_id_showFloat");
        assertTrue(BDGameSDK.floatViewShown);
        AirHost.call(context, "fun_id_closeFloat");
        assertFalse(BDGameSDK.floatViewShown);
    }

    @Test
    public void announcementAsksForTheActivitysAnnouncement() {
        AirHost.call(context, "fun_id_announcement");
        // assertSame requires the context's own activity object to be passed on.
        assertSame(context.getActivity(), BDGameSDK.announcementActivity);
        assertEquals("1", AirHost.lastEvent(context, "fun_id_announcement"));
    }

    @Test
    public void dkinitGivesTheSdkTheApplication() {
        AirHost.call(context, "fun_id_dkinit");
        // The application must be the one taken from the context's activity.
        assertSame(context.getActivity().getApplication(), BDGameSDK.application);
    }

    @Test
    public void showPageSendsItsEventOnlyWhenThePlayerLeaves() {
        AirHost.call(context, "fun_id_showPage");
        // gameExit only stores the listener, so no event exists until confirmExit plays the
        // player's confirmation.
        assertNull(AirHost.lastEvent(context, "fun_id_showPage"));
        BDGameSDK.confirmExit();
        assertEquals("1", AirHost.lastEvent(context, "fun_id_showPage"));
    }

    @Test
    public void disposingTheContextDestroysTheSdk() {
        // init sets destroyed to false first, so the assertion after dispose shows that disposing
        // reached destroy.
        AirHost.call(context, "fun_id_init", "6578", "abc", "1");
        context.dispose();
        assertTrue(BDGameSDK.destroyed);
    }
}
