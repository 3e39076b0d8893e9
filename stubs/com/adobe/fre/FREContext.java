/*
 * Stand-in for the Adobe AIR runtime's Java API: a context, its Activity and its status events.
 * The host hands it the Activity and reads back, in order, the events it dispatched.
 */
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
    private Activity activity;
    private final List<String[]> statusEvents = new ArrayList<String[]>();

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    public void dispatchStatusEventAsync(String code, String level) {
        // Only recorded here; AIR delivers it to ActionScript as a StatusEvent.
        statusEvents.add(new String[] {code, level});
    }

    /** For the host: the Activity that AIR runs in. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** For the host: each event dispatched so far, as {code, level}. */
    public List<String[]> getStatusEvents() {
        return statusEvents;
    }
}
