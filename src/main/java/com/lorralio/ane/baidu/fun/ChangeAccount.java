/*
 * Registers a listener for the SDK's suspend-window account change. Each time the SDK fires it,
 * the listener sends the result code, description, login UID and access token to ActionScript as
 * JSON text in a fun_id_changeAccount status event. The call itself returns null at once.
 */
package com.lorralio.ane.baidu.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeAccount implements FREFunction {
    /**
     * Set on every call; the listener reads it only when it fires, so the latest call's context
     * receives the event.
     */
    private FREContext mContext;

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        mContext = context;
        BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {

            @Override
            public void onResponse(int resultCode, String resultDesc,
                                   Void extraData) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("resultCode", resultCode);
                    obj.put("resultDesc", resultDesc);
                    obj.put("extraData", extraData);
                    // The UID and token are read when the callback runs, so they describe the
                    // account after the change.
                    obj.put("UID", BDGameSDK.getLoginUid());
                    obj.put("AccessToken", BDGameSDK.getLoginAccessToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sent even if a put failed, with whichever keys were added.
                mContext.dispatchStatusEventAsync("fun_id_changeAccount",
                        obj.toString());
            }
        });
        return null;
    }
}
