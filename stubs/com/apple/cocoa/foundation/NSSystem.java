package com.apple.cocoa.foundation;

/** Stand-in for the Cocoa-Java bridge's NSSystem (Foundation, Mac OS X only). */
public class NSSystem {
    public static String currentHomeDirectory() {
        return System.getProperty("user.home");
    }
}
