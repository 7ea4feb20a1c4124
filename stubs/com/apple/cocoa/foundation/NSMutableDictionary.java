package com.apple.cocoa.foundation;

/** Stand-in for the Cocoa-Java bridge's NSMutableDictionary (Foundation, Mac OS X only). */
public class NSMutableDictionary extends NSDictionary {
}
