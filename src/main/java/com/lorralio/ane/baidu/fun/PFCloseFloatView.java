/*
 * Hides the SDK floating view on the calling context's activity; arguments are ignored and nothing
 * is returned or dispatched.
 */
package com.lorralio.ane.baidu.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.baidu.gamesdk.BDGameSDK;

public class PFCloseFloatView implements FREFunction {
	private FREContext mContext;
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		mContext = context;
		BDGameSDK.closeFloatView(mContext.getActivity());
		return null;
	}

}
