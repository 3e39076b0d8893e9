package com.lorralio.ane.baidu.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.OnGameExitListener;
import com.lorralio.ane.baidu.AsExtensionContext;

/**
 * Shows the SDK's exit page; when the player confirms leaving, a fun_id_showPage event is sent.
 */
public class DKShowPage implements FREFunction {
	private FREContext mContext;
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		mContext = context;
		// Nothing is sent when the page opens; only a confirmed exit sends the event, with level
		// "1" rather than JSON.
		BDGameSDK.gameExit(mContext.getActivity(), new OnGameExitListener() {
			@Override
			public void onGameExit() {
				mContext.dispatchStatusEventAsync(AsExtensionContext.FUN_ID_SHOWPAGE, "1");
			}
		});
		return null;
	}

}
