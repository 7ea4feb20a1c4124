package com.apple.cocoa.application;

import com.apple.cocoa.foundation.NSRect;

/** Stand-in for the Cocoa-Java bridge's NSScreen (AppKit, Mac OS X only): one fixed screen, 1280 wide. */
public class NSScreen {
    public static NSScreen mainScreen() { return new NSScreen(); }
    public NSRect visibleFrame() { return new NSRect(0, 0, 1280, 800); }
}
