/*
 * Keeps a drawer's open or closed state and its sizes; openOnEdge ignores the edge and opens at
 * once, where AppKit passes through an opening state first.
 */
package com.apple.cocoa.application;

import com.apple.cocoa.foundation.NSSize;

/** Stand-in for the Cocoa-Java bridge's NSDrawer (AppKit, Mac OS X only): its state and content sizes. */
public class NSDrawer {
    public static final int ClosedState = 0;
    public static final int OpenState = 2;
    private int state = ClosedState;
    private NSSize contentSize;
    private NSSize minContentSize;

    public NSDrawer(NSSize contentSize, int preferredEdge) {
        this.contentSize = contentSize;
        minContentSize = contentSize;
    }
    public int state() { return state; }
    public void openOnEdge(int edge) { state = OpenState; }
    public void close() { state = ClosedState; }
    public NSSize contentSize() { return contentSize; }
    public void setContentSize(NSSize size) { contentSize = size; }
    public NSSize minContentSize() { return minContentSize; }
    public void setMinContentSize(NSSize size) { minContentSize = size; }

    public String toString() { return (state == OpenState ? "open" : "closed") + ", content " + contentSize; }
}
