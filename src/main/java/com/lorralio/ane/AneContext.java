/*
 * Exposes the native functions of this extension to the AIR runtime: getFunctions maps each
 * ActionScript-visible name to an FREFunction instance, and the runtime routes calls by that name.
 * No state is held, so dispose has nothing to release.
 */
package com.lorralio.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.lorralio.ane.fun.CleanCache;
import com.lorralio.ane.fun.DeviceMemory;
import com.lorralio.ane.fun.NavigationBar;
import com.lorralio.ane.fun.SystemVersion;
import com.lorralio.ane.fun.Vibrate;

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
     * These ids, like "NavigationBar", are the exact strings the ActionScript side must pass to
     * call, so renaming one breaks its matching caller.
     */
    public static final String FUN_CLEAN_CACHE = "fun_1";
    public static final String FUN_DEVICE_MEMORY = "fun_2";
    public static final String FUN_VIBRATE = "fun_3";
    public static final String FUN_SYSTEM_VERSION = "fun_4";

    @Override
    public void dispose() {

    }

    /**
     * 注册函数方法
     */

    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> map = new HashMap<String, FREFunction>();
        map.put(FUN_NAVIGATIONBAR, new NavigationBar());
        map.put(FUN_CLEAN_CACHE, new CleanCache());
        map.put(FUN_DEVICE_MEMORY, new DeviceMemory());
        map.put(FUN_VIBRATE, new Vibrate());
        map.put(FUN_SYSTEM_VERSION, new SystemVersion());
        return map;
    }

}
