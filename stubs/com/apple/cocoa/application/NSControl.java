package com.apple.cocoa.application;

import com.apple.cocoa.foundation.NSRect;

/** Stand-in for the Cocoa-Java bridge's NSControl (AppKit, Mac OS X only): a view whose cell keeps its state. */
public class NSControl extends NSView {
    private NSCell cell = new NSCell();

    public NSControl() { }
    public NSControl(NSRect frame) { super(frame); }
    public NSCell cell() { return cell; }
    public void setCell(NSCell cell) { this.cell = cell; }
    public String stringValue() { return cell.stringValue(); }
    public void setStringValue(String value) { cell.setStringValue(value); }
    public int state() { return cell.state(); }
    public void setState(int state) { cell.setState(state); }
    public void setEnabled(boolean flag) { cell.setEnabled(flag); }
    public void setImage(NSImage image) { cell.setImage(image); }

    /** A click, or Return in a text field: the control is the sender of its action. */
    public void performClick(Object sender) { cell.performClick(this); }

    public String toString() { return cell.toString(); }
}
