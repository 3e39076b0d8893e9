package com.lorralio.ane.fun;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 隐藏虚拟按键
 */
public class NavigationBar implements FREFunction {
	private int num=1;
	private int sum=0;
	private FREContext mContext;
	/**
	 * Keys: 1 = width in pixels, 2 = height in pixels, 3 = orientation constant from getScreenSize.
	 */
	private Map<Integer,Integer> map;
	private int flg=1;
	private int land;
	private int port;
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		this.mContext=arg0;
		// This must run before getjson and setListen, which both read the map.
		map=getScreenSize();//获取横屏与竖屏 宽 高
		mContext.dispatchStatusEventAsync("flags",getjson("show").toString());
		// Fullscreen is set before the navigation bar is hidden, so both status and navigation
		// bars are hidden.
		mContext.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		hideNavigation();//隐藏虚拟按键
		setListen(map);
		return null;
	}
	
	/**
	 * 监听触摸 滑动时隐藏虚拟导航栏
	 * @param map 宽 高
	 */
	private void setListen(final Map<Integer,Integer> map){
		// The listener goes on the view that has focus right now, or on the window's decor view
		// when none has. Touches elsewhere will not re-hide the bar.
		View view=mContext.getActivity().getWindow().getCurrentFocus();
		if(view==null) view=mContext.getActivity().getWindow().getDecorView();
		view.setOnTouchListener(new View.OnTouchListener() {
			private float  m_x;
			private float  m_y;
			private float  s_x;
			private float  s_y;
			private float  e_x;
			private float  e_y;
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch(event.getAction()){
				case  MotionEvent.ACTION_DOWN:
					s_x=event.getX();
					s_y=event.getY();
					Log.e("s_x", s_x+"");

					break;
				case  MotionEvent.ACTION_MOVE:
					m_x=event.getX();
					m_y=event.getY();
					break;
				case  MotionEvent.ACTION_UP:
					e_x=event.getX();
					e_y=event.getY();

					Log.e("e_x", e_x+"");
					Log.e("fouce", getNavigationBarHeight()+"");
					// The device may have rotated since the call, so orientation and size are read again.
					map.putAll(getScreenSize());
					// Landscape: a swipe that starts within the navigation bar height plus 150 px
					// of the right edge and moves right hides the bar again. With width 1920 and a
					// bar height of 126, the start x must be at least 1644.
					if(map.get(3)==land){
						if(s_x>=(map.get(1)-getNavigationBarHeight()-150) && s_x<e_x     ){
							hideNavigation();
						}
					}else if(map.get(3)==port){
						// Portrait works the same way along y, for a downward swipe from near the
						// bottom edge.
						if(s_y>=(map.get(2)-getNavigationBarHeight()-150) && s_y<e_y    ){
							hideNavigation();
						}
					}


					break;
				}
				// Returning false leaves the touch unconsumed, so the view still handles it
				// normally.
				return false;
			}
		});
	}
	/**
	 * 隐藏底部导航栏
	 */
	private void hideNavigation(){
		// The Handler binds to the calling thread's looper, so the runnable runs on that thread.
		sHandler = new Handler();
		sHandler.post(mHideRunnable);
	}
	/**
	 * 判断横竖屏 
	 * 获取横屏  与 竖屏的 长与宽
	 * int  land 为横屏
	 * int  port 为竖屏
	 */
	public Map<Integer,Integer> getScreenSize(){
		Configuration mConfiguration = mContext.getActivity().getResources().getConfiguration(); //获取设置的配置信息
		int ori = mConfiguration.orientation; //获取屏幕方向
		Map<Integer,Integer> map=new HashMap<Integer, Integer>();
		land=Configuration.ORIENTATION_LANDSCAPE;//横屏 值为 2
		port=Configuration.ORIENTATION_PORTRAIT; //竖屏值为  1
      // Only the long axis is replaced by the raw or real size, because that is the axis the
      // navigation bar takes up. For any other orientation value the map stays empty.
      if(ori == Configuration.ORIENTATION_LANDSCAPE){
    	  Log.e("ori1", ori+"");
    	  WindowManager w = mContext.getActivity().getWindowManager();
    	  Display d = w.getDefaultDisplay();
    	  DisplayMetrics metrics = new DisplayMetrics();
    	  d.getMetrics(metrics);
    	  // since SDK_INT = 1;
    	  int heightPixels = metrics.heightPixels;
    	  int widthPixels = metrics.widthPixels;
    	  // includes window decorations (statusbar bar/menu bar)
    	  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
    	  try {
    	        // API 14 to 16 expose the raw size only through the hidden getRawWidth, so it is
    	        // called by reflection.
    	        widthPixels = (Integer) Display.class.getMethod("getRawWidth").invoke(d);
    	   } catch (Exception e) {
    	   e.printStackTrace();
    	    }
    	   // includes window decorations (statusbar bar/menu bar)
    	 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
    	   Point realSize = new Point();
    	   try {
    	         // From API 17 on, getRealSize includes the system bars and overrides the value
    	         // read above.
    	         Display.class.getMethod("getRealSize", Point.class).invoke(d, realSize);
    	 } catch (Exception e) {
    	 e.printStackTrace();
    }
    	   widthPixels = realSize.x;
    	 }
    	 map.put(1, widthPixels);map.put(2, heightPixels);map.put(3, ori);//land
    		  }else if(ori == Configuration.ORIENTATION_PORTRAIT){
    				Log.e("ori", ori+"");
    				WindowManager w = mContext.getActivity().getWindowManager();
    		    	  Display d = w.getDefaultDisplay();
    		    	  DisplayMetrics metrics = new DisplayMetrics();
    		    	  d.getMetrics(metrics);
    		    	  // since SDK_INT = 1;
    		    	  int heightPixels = metrics.heightPixels;
    		    	  int widthPixels = metrics.widthPixels;
    		    	  // includes window decorations (statusbar bar/menu bar)
    		    	  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
    		    	  try {
    		    	        heightPixels = (Integer) Display.class.getMethod("getRawHeight").invoke(d);
    		    	   } catch (Exception e) {
    		    	   e.printStackTrace();
    		    	    }
    		    	   // includes window decorations (statusbar bar/menu bar)
    		    	 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
    		    	   Point realSize = new Point();
    		    	   try {
    		    	         Display.class.getMethod("getRealSize", Point.class).invoke(d, realSize);
    		    	 } catch (Exception e) {
    		    	 e.printStackTrace();
    		    }
    		    	   heightPixels = realSize.y;
    		    	 }
    		    	 map.put(1, widthPixels);map.put(2, heightPixels);map.put(3, ori);//port
    			}
       return map;
	}
	 //设置要传递的json
	public JSONObject getjson(String flag){
		JSONObject obj = new JSONObject();
		try {
			obj.put("height", map.get(2));
			obj.put("width", map.get(1));

		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("eeeee", e.toString());
		}
		return obj;

	}
	  //获取导航栏的高度的方法
	private int getNavigationBarHeight() {   
	    Resources resources = mContext.getActivity().getResources();   
	    // The height is read from the framework's "navigation_bar_height" dimension resource.
	    int resourceId = resources.getIdentifier("navigation_bar_height",   
	            "dimen", "android");   
	    //获取NavigationBar的高度    
	    int height = resources.getDimensionPixelSize(resourceId);   
	    Log.v("dbw", "Navi height:" + height);   
	    return height;   
	    }   

	private Handler sHandler;
	Runnable mHideRunnable = new Runnable() {
		@Override
		public void run() {
			// 隐藏虚拟按键
			// for new api versions.
			int  flags;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				// IMMERSIVE (KitKat and later) keeps the bar hidden after the user interacts with
				// the screen.
				flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE;
				Log.e("flags",flags+"");
			} else {
				flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
				Log.e("flags",flags+"");
			}
			mContext.getActivity().getWindow().getDecorView()
					.setSystemUiVisibility(flags);
		}
	};
}
