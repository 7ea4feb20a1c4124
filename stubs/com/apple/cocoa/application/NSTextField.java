package com.apple.cocoa.application;

import com.apple.cocoa.foundation.NSRect;

/** Stand-in for the Cocoa-Java bridge's NSTextField (AppKit, Mac OS X only). */
public class NSTextField extends NSControl {
    public NSTextField() { }
    public NSTextField(NSRect frame) { super(frame); }
}
