/*
 * Requests announcement info from the SDK for the current activity, then dispatches a
 * "fun_id_announcement" status event with level "1" as soon as the request call returns, carrying
 * no result data.
 */
package com.lorralio.ane.baidu.fun;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.baidu.gamesdk.BDGameSDK;

public class AnnouncementInfo implements FREFunction
{
	private FREContext mContext;
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		mContext = context;
		Log.e("fun_id_announcement","xxxxxx");
		BDGameSDK.getAnnouncementInfo(mContext.getActivity());
		mContext.dispatchStatusEventAsync("fun_id_announcement", "1");
		return null;
	}

}
