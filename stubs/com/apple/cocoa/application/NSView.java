package com.apple.cocoa.application;

import com.apple.cocoa.foundation.NSNotification;
import com.apple.cocoa.foundation.NSRect;
import com.apple.cocoa.foundation.NSSelector;
import com.apple.cocoa.foundation.NSSize;

/** Stand-in for the Cocoa-Java bridge's NSView (AppKit, Mac OS X only): a view keeps its frame. */
public class NSView {
    private NSRect frame;

    public NSView() { this(new NSRect(0, 0, 0, 0)); }
    public NSView(NSRect frame) { this.frame = frame; }
    public NSRect frame() { return frame; }
    public void setFrame(NSRect frame) { this.frame = frame; }
    public void setFrameSize(NSSize size) { frame = new NSRect(frame.x(), frame.y(), size.width(), size.height()); }
    public void setNeedsDisplay(boolean flag) { }
    public void setToolTip(String toolTip) { }

    /** What the event loop's `select` command does to the view, as a mouse would. */
    public void mouseSelect(String what) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has nothing to select");
    }

    /** Tells the delegate of the notification, when it has the method of that name. */
    protected void tell(Object delegate, String name) {
        NSSelector selector = new NSSelector(name, new Class[] {NSNotification.class});
        if (delegate != null && selector.implementedByObject(delegate)) {
            selector.invoke(delegate, new NSNotification(name, this));
        }
    }

    public String toString() { return "frame " + frame; }
}
