/*
 * Builds a PayOrderInfo from five string arguments, starts the SDK payment and forwards the SDK's
 * answer as JSON under an event code fixed at construction. The public constructor uses
 * FUN_ID_PAY, and PFpay_2 passes FUN_ID_PAY2 through the protected one. call returns null at once,
 * so ActionScript learns the outcome only from the event.
 */
package com.lorralio.ane.baidu.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.PayOrderInfo;
import com.lorralio.ane.baidu.AsExtensionContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects five string args: order serial, product name, price in cents, ratio and ext info. The
 * result arrives later as a status event carrying JSON with resultCode, resultDesc and extraData
 * (the order serial).
 */
public class PFpay implements FREFunction {
    private FREContext mContext;
    /**
     * Fixed per instance, so a subclass can reuse the whole payment flow and change only the event
     * code it answers under.
     */
    private final String eventCode;

    public PFpay() {
        this(AsExtensionContext.FUN_ID_PAY);
    }

    /**
     * @param eventCode the code the answer is sent under
     */
    protected PFpay(String eventCode) {
        this.eventCode = eventCode;
    }

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        mContext = context;
        try {
            PayOrderInfo payOrderInfo = new PayOrderInfo();
            // Argument positions are fixed; for example, "A1","Gem","600","10","x" gives order
            // serial A1, product Gem, a 600-cent price, ratio 10 and ext info x.
            payOrderInfo.setCooperatorOrderSerial(args[0].getAsString());
            payOrderInfo.setProductName(args[1].getAsString());
            // Price and ratio are parsed with Long.parseLong and Integer.parseInt, so they must be
            // plain decimal digit strings.
            payOrderInfo.setTotalPriceCent(Long.parseLong(args[2].getAsString()));
            payOrderInfo.setRatio(Integer.parseInt(args[3].getAsString()));
            payOrderInfo.setExtInfo(args[4].getAsString());
            // No notify URL is passed. The callback echoes the order's serial, so ActionScript can
            // match each answer to the order it placed.
            BDGameSDK.pay(payOrderInfo, null, new IResponse<PayOrderInfo>() {
                @Override
                public void onResponse(int resultCode, String resultDesc,
                                       PayOrderInfo extraData) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("resultCode", resultCode);
                        obj.put("resultDesc", resultDesc);
                        obj.put("extraData", extraData.getCooperatorOrderSerial());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mContext.dispatchStatusEventAsync(eventCode, obj.toString());
                }
            });
        } catch (FRETypeMismatchException | FREInvalidObjectException | FREWrongThreadException e) {
            // If an argument cannot be read, the error is only printed; pay is never reached and
            // no event is sent.
            e.printStackTrace();
        }
        return null;
    }
}
