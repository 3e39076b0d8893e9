/*
 * Prints the fixed version string 1.2.0 to standard output when run.
 */
package com.brabetro.lol2.baidu;

public class GetVersionCode {
	public static void main(String[] args) {
		System.out.println("1.2.0");
	}
}
