package com.apple.cocoa.application;

import com.apple.cocoa.foundation.NSRect;

/** Stand-in for the Cocoa-Java bridge's NSSplitView (AppKit, Mac OS X only): its divider is 9 thick. */
public class NSSplitView extends NSView {
    public NSSplitView(NSRect frame) { super(frame); }
    public float dividerThickness() { return 9; }
}
