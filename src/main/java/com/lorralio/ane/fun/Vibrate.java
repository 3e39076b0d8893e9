/*
 * Parses the first argument as a long and starts one vibration of that length through the
 * activity's Vibrator service; for example, "500" vibrates for 500 ms.
 */
package com.lorralio.ane.fun;

import android.content.Context;
import android.os.Vibrator;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

/**
 * Vibrates the device for args[0] milliseconds, a string of digits; no status event is sent.
 */
public class Vibrate implements FREFunction {
    private FREContext mContext;

    @Override
    public FREObject call(FREContext arg0, FREObject[] arg1) {
        mContext = arg0;
        try {
            // Only the first argument is read and any others are ignored; it must be a string of
            // decimal digits for Long.parseLong.
            long milliseconds = Long.parseLong(arg1[0].getAsString());
            Vibrator vibrator = (Vibrator) mContext.getActivity()
                    .getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(milliseconds);
        } catch (FRETypeMismatchException | FREInvalidObjectException | FREWrongThreadException e) {
            // If the argument cannot be read, the error is only printed and no vibration starts.
            e.printStackTrace();
        }
        return null;
    }

}
