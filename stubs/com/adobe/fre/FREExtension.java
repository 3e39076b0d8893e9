/*
 * Stand-in for the Adobe AIR runtime's Java API (the host that loads this extension); no registry
 * serves it. AIR creates the class named as the extension's initializer and asks it for contexts.
 */
package com.adobe.fre;

public interface FREExtension {
    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}
