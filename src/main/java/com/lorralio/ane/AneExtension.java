/*
 * Entry point the runtime loads; it ignores the context type argument, always returns a fresh
 * AneContext and leaves its lifecycle hooks empty.
 */
package com.lorralio.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * 加载FRE 扩展的类<br>
 * 实现FREExtension 接口<br>
 */
public class AneExtension implements FREExtension {
    /**
     * 创建 Context对象，注册public接口
     */
    @Override
    public FREContext createContext(String arg0) {
        return new AneContext();
    }

    @Override
    public void dispose() {
    }

    @Override
    public void initialize() {
    }

}
