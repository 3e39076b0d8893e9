package com.lorralio.ane.baidu.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.baidu.gamesdk.BDGameSDK;

/**
 * The SDK's application-level init, which an AIR app cannot make from its own Application class.
 */
public class DKinit implements FREFunction {
	private FREContext mContext;
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		mContext = context;
		// Needs the context's activity already set, since the Application is taken from it.
		BDGameSDK.initApplication(mContext.getActivity().getApplication());
		return null;
	}

}
