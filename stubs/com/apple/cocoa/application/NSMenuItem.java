package com.apple.cocoa.application;

import com.apple.cocoa.foundation.NSSelector;

/** Stand-in for the Cocoa-Java bridge's NSMenuItem (AppKit, Mac OS X only), kept as a cell with a represented object. */
public class NSMenuItem extends NSCell {
    private Object representedObject;

    public NSMenuItem() { }
    public NSMenuItem(String title, NSSelector action, String keyEquivalent) {
        setTitle(title);
        setAction(action);
    }
    public Object representedObject() { return representedObject; }
    public void setRepresentedObject(Object object) { representedObject = object; }
}
