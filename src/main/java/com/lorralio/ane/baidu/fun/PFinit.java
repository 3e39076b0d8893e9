/*
 * Initialises the SDK from three string arguments, application id, key and orientation, always
 * against the release domain. The SDK's init callback is turned into a JSON string and sent to
 * ActionScript as a FUN_ID_INIT status event, so callers must listen for that event; the return
 * value is always null.
 */
package com.lorralio.ane.baidu.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.lorralio.ane.baidu.AsExtensionContext;

import org.json.JSONException;
import org.json.JSONObject;

public class PFinit implements FREFunction {
    /**
     * Kept so the asynchronous callback can dispatch on the context that made the call; a later
     * call overwrites it.
     */
    private FREContext mContext;

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        mContext = context;
        try {
            // Needs at least three arguments; a shorter array throws
            // ArrayIndexOutOfBoundsException, which none of the catch clauses cover.
            String appID = args[0].getAsString();
            String appKey = args[1].getAsString();
            String orientation = args[2].getAsString();

            BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
            // The id must be decimal text: "123" gives 123, while a non-numeric value throws
            // NumberFormatException out of call.
            mBDGameSDKSetting.setAppID(Integer.parseInt(appID));
            mBDGameSDKSetting.setAppKey(appKey);
            mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
            // Only the last character matters: "1" or "21" select landscape, "0" or "2" select
            // portrait.
            if (orientation.endsWith("1")) {
                mBDGameSDKSetting
                        .setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
            } else {
                mBDGameSDKSetting
                        .setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
            }
            BDGameSDK.init(mContext.getActivity(), mBDGameSDKSetting,
                    new IResponse<Void>() {
                        @Override
                        public void onResponse(int resultCode,
                                               String resultDesc, Void extraData) {
                            JSONObject obj = new JSONObject();
                            try {
                                obj.put("resultCode", resultCode);
                                obj.put("resultDesc", resultDesc);
                                // extraData is always null for Void, and org.json's put removes
                                // the key for a null value, so the JSON holds only resultCode and
                                // resultDesc.
                                obj.put("extraData", extraData);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mContext.dispatchStatusEventAsync(
                                    AsExtensionContext.FUN_ID_INIT,
                                    obj.toString());
                        }
                    });
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (FRETypeMismatchException e) {
            e.printStackTrace();
        } catch (FREInvalidObjectException e) {
            e.printStackTrace();
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        return null;
    }
}
