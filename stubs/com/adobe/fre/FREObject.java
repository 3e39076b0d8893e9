/*
 * Stand-in for the Adobe AIR runtime's Java API: an ActionScript value handed to a function.
 * Only strings are passed here.
 */
package com.adobe.fre;

public class FREObject {
    private final String value;

    private FREObject(String value) {
        this.value = value;
    }

    public static FREObject newObject(String value) {
        return new FREObject(value);
    }

    public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException,
            FREWrongThreadException, IllegalStateException {
        // Never throws; AIR throws for non-string values.
        return value;
    }
}
