/*
 * Registers a listener for session expiry. Each time the SDK reports it, the listener sends
 * resultCode, resultDesc and extraData as JSON in a fun_id_sessionListen status event. Unlike the
 * account-change listener, it adds no UID or token.
 */
package com.lorralio.ane.baidu.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionInvalidListener implements FREFunction {
    private FREContext mContext;

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        mContext = context;
        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc,
                                   Void extraData) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("resultCode", resultCode);
                    obj.put("resultDesc", resultDesc);
                    // extraData is Void and so always null. org.json's put removes the key for a
                    // null value, so the JSON carries only resultCode and resultDesc.
                    obj.put("extraData", extraData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mContext.dispatchStatusEventAsync("fun_id_sessionListen",
                        obj.toString());
            }
        });
        return null;
    }
}
