package com.lorralio.ane.baidu;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * 加载FRE 扩展的类<br>
 * The initializer AIR loads for the Baidu game SDK context.
 */
public class AsExtension implements FREExtension {
    /**
     * 创建 Context对象，注册public接口
     */
    @Override
    public FREContext createContext(String arg0) {
        // The context type argument is ignored; every call gets a fresh AsExtensionContext.
        return new AsExtensionContext();
    }

    /**
     * No state is kept at extension level; each context is created fresh and disposed on its own.
     */
    @Override
    public void dispose() {
    }

    @Override
    public void initialize() {
    }

}
