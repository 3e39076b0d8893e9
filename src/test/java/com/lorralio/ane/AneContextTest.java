/*
 * Loads com.lorralio.ane.AneExtension through AirHost under Robolectric and checks each function
 * by the status events it sends and the Android state it leaves. The functions covered are
 * NavigationBar's size report and bar hiding, edge swipes that hide the bar again, fun_1's cache
 * cleaning, fun_2's memory report, fun_3's vibration and fun_4's system version. setUp gives every
 * test a fresh context and activity.
 */
package com.lorralio.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.adobe.fre.AirHost;
import com.adobe.fre.FREContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AneContextTest {
    /**
     * The system UI visibility the tests expect once the bar is hidden; a swipe counts only if the
     * decor view returns to exactly this value.
     */
    private static final int HIDDEN = 0x806;
    private FREContext context;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // start gives the activity a focused content view, which the swipe tests send their
        // touches to.
        context = AirHost.start(AirHost.load("com.lorralio.ane.AneExtension"));
        activity = context.getActivity();
    }

    private JSONObject event(String code) throws Exception {
        // Parses the level of the last event sent with this code; it fails if none was sent,
        // because lastEvent then returns null.
        return new JSONObject(AirHost.lastEvent(context, code));
    }

    @Test
    public void navigationBarReportsTheRealSizeAndHidesTheBar() throws Exception {
        AirHost.call(context, "NavigationBar");
        JSONObject flags = event("flags");
        // In the default portrait configuration the report is 320 wide by 470 high.
        assertEquals(320, flags.getInt("width"));
        assertEquals(470, flags.getInt("height"));
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(HIDDEN, activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    /**
     * Sends a down at (fromX, fromY) and an up at (toX, toY) to the focused view, or to the decor
     * view if nothing holds focus. It then runs the main looper so posted work can restore the
     * flags, and returns whether the bar is hidden again.
     */
    private boolean swipeRehides(float fromX, float fromY, float toX, float toY) {
        View decor = activity.getWindow().getDecorView();
        // Clearing the visibility first means a true result can only come from this swipe, not
        // from an earlier hide.
        decor.setSystemUiVisibility(0);
        View focus = activity.getWindow().getCurrentFocus();
        if (focus == null) {
            focus = decor;
        }
        focus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        focus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
        ShadowLooper.idleMainLooper();
        return decor.getSystemUiVisibility() == HIDDEN;
    }

    @Test
    public void portraitSwipeDownFromTheBottomEdgeRehidesTheBar() throws Exception {
        AirHost.call(context, "NavigationBar");
        int height = event("flags").getInt("height");
        // With height 470, a swipe from y 460 down to 469 ends at the bottom edge and hides the
        // bar again. The same swipe upward does not, and neither does one starting near the top.
        assertTrue(swipeRehides(10, height - 10, 10, height - 1));
        assertFalse(swipeRehides(10, height - 1, 10, height - 10));
        assertFalse(swipeRehides(10, 10, 10, 100));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeSwipeRightFromTheRightEdgeRehidesTheBar() throws Exception {
        AirHost.call(context, "NavigationBar");
        JSONObject flags = event("flags");
        int width = flags.getInt("width");
        int height = flags.getInt("height");
        assertEquals(470, width);
        // In landscape the reported width is 470. Only a rightward swipe ending at the right edge
        // hides the bar again; a downward swipe to the bottom edge no longer counts.
        assertTrue(swipeRehides(width - 10, 10, width - 1, 10));
        assertFalse(swipeRehides(10, 10, 100, 10));
        assertFalse(swipeRehides(10, height - 10, 10, height - 1));
    }

    @Test
    public void swipeRehidesTheBarWithoutAFocusedViewAndAfterARotation() throws Exception {
        // A plain, unfocused content view leaves the window with no current focus, so swipeRehides
        // falls back to the decor view.
        activity.setContentView(new View(activity));
        AirHost.call(context, "NavigationBar");
        assertTrue(swipeRehides(10, 460, 10, 469));
        // After rotating without calling NavigationBar again, the right-edge swipe works, while a
        // swipe to the new bottom edge (y 310 to 319 at height 320) does not. The edge check
        // therefore follows the current orientation.
        RuntimeEnvironment.setQualifiers("+land");
        assertTrue(swipeRehides(460, 10, 469, 10));
        assertFalse(swipeRehides(10, 310, 10, 319));
    }

    /**
     * Parent directories are created first, so nested paths such as sub/b.tmp can be written.
     */
    private static void write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void fun1DeletesOnlyWhatIsInTheCacheDirectory() throws Exception {
        File cache = activity.getCacheDir();
        write(new File(cache, "a.tmp"), 10);
        write(new File(cache, "sub/b.tmp"), 5);
        File kept = new File(activity.getFilesDir(), "save.dat");
        write(kept, 3);
        AirHost.call(context, "fun_1");
        // The expected 15 bytes are the 10-byte file plus the nested 5-byte file; the 3-byte file
        // lies outside the cache and must stay.
        assertEquals(15, event("clean").getLong("size"));
        // The cache directory itself must survive, with nothing left in it.
        assertTrue(cache.isDirectory());
        assertEquals(0, cache.list().length);
        assertTrue(kept.exists());
    }

    @Test
    public void fun2ReportsTheMemoryInfo() throws Exception {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = 1000;
        info.totalMem = 4000;
        // The ActivityManager shadow returns these figures, so the event must carry exactly 1000
        // and 4000.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setMemoryInfo(info);
        AirHost.call(context, "fun_2");
        JSONObject memory = event("memory");
        assertEquals(1000, memory.getLong("availMem"));
        assertEquals(4000, memory.getLong("totalMem"));
    }

    @Test
    public void fun3VibratesForTheGivenMilliseconds() {
        AirHost.call(context, "fun_3", "500");
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
        // fun_3 must send no event at all.
        assertTrue(context.getStatusEvents().isEmpty());
    }

    @Test
    public void fun4ReportsTheSystemVersion() throws Exception {
        AirHost.call(context, "fun_4");
        // Compared with Build.VERSION.RELEASE as Robolectric sets it for the running SDK level.
        assertEquals(Build.VERSION.RELEASE, event("system").getString("systemVersion"));
    }
}
