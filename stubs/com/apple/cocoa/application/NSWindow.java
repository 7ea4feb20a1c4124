package com.apple.cocoa.application;

import com.apple.cocoa.foundation.NSRect;
import com.apple.cocoa.foundation.NSUserDefaults;

/**
 * Stand-in for the Cocoa-Java bridge's NSWindow (AppKit, Mac OS X only): a frame (kept as a
 * view's), a delegate that hears windowDidBecomeKey and windowWillClose, a first responder, and a
 * frame saved in the defaults under a name.
 */
public class NSWindow extends NSView {
    private Object delegate;
    private Object firstResponder;

    public NSWindow(NSRect frame) { super(frame); }
    public void setDelegate(Object delegate) { this.delegate = delegate; }
    public void setFrame(NSRect frame, boolean display) { setFrame(frame); }
    public Object firstResponder() { return firstResponder; }

    public boolean makeFirstResponder(Object responder) {
        firstResponder = responder;
        return true;
    }

    public void makeKeyAndOrderFront(Object sender) {
        NSApplication.sharedApplication().keyWindow = this;
        tell(delegate, "windowDidBecomeKey");
    }

    public void close() {
        tell(delegate, "windowWillClose");
    }

    public void saveFrameUsingName(String name) {
        NSUserDefaults.standardUserDefaults().setObjectForKey(frame().toString(), name);
    }

    public boolean setFrameUsingName(String name) {
        String saved = NSUserDefaults.standardUserDefaults().stringForKey(name);
        if (saved == null) {
            return false;
        }
        String[] f = saved.split(" ");
        setFrame(new NSRect(Float.parseFloat(f[0]), Float.parseFloat(f[1]), Float.parseFloat(f[2]), Float.parseFloat(f[3])));
        return true;
    }
}
