/*
 * Shows the SDK floating view on the calling context's activity; arguments are ignored and the
 * call returns null without dispatching any event.
 */
package com.lorralio.ane.baidu.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.baidu.gamesdk.BDGameSDK;

public class PFShowFloatView implements FREFunction{
	private FREContext mContext;
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		mContext = context;
		BDGameSDK.showFloatView(mContext.getActivity());
		return null;
	}

}
