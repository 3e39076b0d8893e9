/*
 * Gets ActivityManager from the activity, fills a MemoryInfo with the system's figures and
 * forwards two of its fields as JSON. call returns null, so ActionScript receives the figures only
 * by listening for the event.
 */
package com.lorralio.ane.fun;

import android.app.ActivityManager;
import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the device's available and total memory in bytes as a "memory" status event.
 */
public class DeviceMemory implements FREFunction {
    private FREContext mContext;

    @Override
    public FREObject call(FREContext arg0, FREObject[] arg1) {
        mContext = arg0;
        ActivityManager activityManager = (ActivityManager) mContext.getActivity()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryInfo fills a MemoryInfo that the caller creates, so the object must exist
        // before the call.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        JSONObject obj = new JSONObject();
        try {
            obj.put("availMem", memoryInfo.availMem);
            obj.put("totalMem", memoryInfo.totalMem);
            // The dispatch sits inside the try, so if either put fails, no event is sent at all.
            mContext.dispatchStatusEventAsync("memory", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
