/*
 * Stand-in for the Adobe AIR runtime's Java API: thrown when an FREObject cannot be read.
 */
package com.adobe.fre;

public class FREInvalidObjectException extends Exception {
}
