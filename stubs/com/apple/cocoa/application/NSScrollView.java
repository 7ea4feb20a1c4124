package com.apple.cocoa.application;

import com.apple.cocoa.foundation.NSRect;

/** Stand-in for the Cocoa-Java bridge's NSScrollView (AppKit, Mac OS X only). */
public class NSScrollView extends NSView {
    public NSScrollView(NSRect frame) { super(frame); }
}
