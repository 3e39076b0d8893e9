/*
 * Sends the device's Android release string to the calling AIR extension context as a JSON status
 * event with code "system".
 */
package com.lorralio.ane.fun;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemVersion implements FREFunction {
    private String TAG = "清理";
    private FREContext mContext;

    @Override
    public FREObject call(FREContext arg0, FREObject[] arg1) {
        mContext = arg0;
        JSONObject obj = new JSONObject();
        try {
            obj.put("systemVersion", android.os.Build.VERSION.RELEASE);
            mContext.dispatchStatusEventAsync("system", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The function returns null, so callers get the version only through their status event
        // listener.
        return null;
    }

}
