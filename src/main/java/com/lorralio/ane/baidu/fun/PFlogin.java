/*
 * Starts SDK login and reports its outcome to ActionScript as a "fun_id_login" status event
 * carrying a JSON string with the result code, description, user id and access token. On result
 * code 0 it also registers the change-account and session-invalid handlers by invoking those
 * functions directly with the stored context. call itself returns null, so the outcome is only
 * available through the event.
 */
package com.lorralio.ane.baidu.fun;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class PFlogin implements FREFunction {
    private FREContext mContext;

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        mContext = context;
        Log.e("denglu", "xxx");
        BDGameSDK.login(new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc,
                                   Void extraData) {
                Log.e("denglu", "ss");
                JSONObject obj = new JSONObject();
                try {
                    obj.put("resultCode", resultCode);
                    obj.put("resultDesc", resultDesc);
                    obj.put("extraData", extraData);
                    // UID and token are read from the SDK when the callback runs; null values
                    // leave their keys out of the JSON.
                    obj.put("UID", BDGameSDK.getLoginUid());
                    obj.put("AccessToken", BDGameSDK.getLoginAccessToken());
                    if (resultCode == 0) {
                        Log.e("chege", "xxxxxxxxxxx");
                        setChangeAccountListener();
                        setSessionInvalidListener();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("denglu", e.toString());

                }
                mContext.dispatchStatusEventAsync("fun_id_login", obj.toString());
            }
        });
        Log.e("登录走完", "xxx");
        return null;
    }

    private void setChangeAccountListener() {
        // Uses the context stored by the last call and a null argument array.
        new ChangeAccount().call(mContext, null);
    }

    private void setSessionInvalidListener() {
        new SessionInvalidListener().call(mContext, null);
    }
}
