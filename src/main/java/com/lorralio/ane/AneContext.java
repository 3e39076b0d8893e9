package com.lorralio.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.lorralio.ane.fun.Fun_1;
import com.lorralio.ane.fun.Fun_2;
import com.lorralio.ane.fun.Fun_3;
import com.lorralio.ane.fun.Fun_4;
import com.lorralio.ane.fun.NavigationBar;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 一个扩展里有多少个接口函数，需要在这里注册
 */
public class AneContext extends FREContext {
    /**
     * 方法名
     */
    public static final String FUN_NAVIGATIONBAR = "NavigationBar";

    /**
     * These strings are the names the ActionScript side passes to call; renaming one breaks the
     * matching call there.
     */
    public static final String FUN_FUN_1 = "fun_1";
    public static final String FUN_FUN_2 = "fun_2";
    public static final String FUN_FUN_3 = "fun_3";
    public static final String FUN_FUN_4 = "fun_4";

    @Override
    public void dispose() {

    }

    /**
     * 注册函数方法
     */

    @Override
    public Map<String, FREFunction> getFunctions() {
        // A new map and new function objects are built on each call, so no state is shared between
        // contexts through this map.
        Map<String, FREFunction> map = new HashMap<String, FREFunction>();
        map.put(FUN_NAVIGATIONBAR, new NavigationBar());
        map.put(FUN_FUN_1, new Fun_1());
        map.put(FUN_FUN_2, new Fun_2());
        map.put(FUN_FUN_3, new Fun_3());
        map.put(FUN_FUN_4, new Fun_4());
        return map;
    }

}
