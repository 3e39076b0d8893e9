package com.adobe.fre;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Does the AIR runtime's part, under Robolectric as the Android host: loads the extension named by
 * ane.extension, asks it for a context, calls the functions in ane.calls ("name,arg,arg;name,...")
 * and prints each status event as "code level". ane.qualifiers sets the device, e.g. "land".
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost {

    /** Loads the extension by class name and initializes it. */
    public static FREExtension load(String className) throws Exception {
        // The class needs an accessible no-argument constructor; initialize runs before any
        // context is created.
        FREExtension extension = (FREExtension) Class.forName(className)
                .getDeclaredConstructor().newInstance();
        extension.initialize();
        return extension;
    }

    /** Asks the extension for a context running in an Activity whose content view holds focus. */
    public static FREContext start(FREExtension extension) {
        FREContext context = extension.createContext("");
        // setup() runs the activity through create, start and resume, so it is visible before any
        // function runs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View surface = new View(activity);
        // Focusable in touch mode, or requestFocus would not give the view focus.
        surface.setFocusableInTouchMode(true);
        activity.setContentView(surface);
        surface.requestFocus();
        // Set before any call, since functions read getActivity().
        context.setActivity(activity);
        return context;
    }

    /** Calls a function of the context by name with string arguments, then runs the main looper. */
    public static void call(FREContext context, String function, String... args) {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            objects[i] = FREObject.newObject(args[i]);
        }
        context.getFunctions().get(function).call(context, objects);
        // Runs work posted to the main thread, so its events are recorded before the caller checks
        // them.
        ShadowLooper.idleMainLooper();
    }

    /** The level of the last status event sent with this code, or null if none was. */
    public static String lastEvent(FREContext context, String code) {
        String level = null;
        for (String[] event : context.getStatusEvents()) {
            if (event[0].equals(code)) {
                level = event[1];
            }
        }
        return level;
    }

    @Test
    public void run() throws Exception {
        String qualifiers = System.getProperty("ane.qualifiers", "");
        if (!qualifiers.isEmpty()) {
            // The plus sign adds to the current qualifiers instead of replacing them.
            RuntimeEnvironment.setQualifiers("+" + qualifiers);
        }
        FREExtension extension = load(System.getProperty("ane.extension"));
        FREContext context = start(extension);
        for (String call : System.getProperty("ane.calls", "").split(";")) {
            // Limit -1 keeps trailing empty args: "fun_3,500," gives args "500" and "".
            String[] parts = call.split(",", -1);
            String[] args = new String[parts.length - 1];
            System.arraycopy(parts, 1, args, 0, args.length);
            call(context, parts[0], args);
        }
        for (String[] event : context.getStatusEvents()) {
            System.out.println(event[0] + " " + event[1]);
        }
        context.dispose();
        extension.dispose();
    }
}
