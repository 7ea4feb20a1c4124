package com.apple.cocoa.foundation;

/** Stand-in for the Cocoa-Java bridge's NSAppleEventDescriptor (Foundation, Mac OS X only). */
public class NSAppleEventDescriptor {
}
