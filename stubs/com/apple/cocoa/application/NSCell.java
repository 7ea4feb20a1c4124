package com.apple.cocoa.application;

import com.apple.cocoa.foundation.NSSelector;

/**
 * Stand-in for the Cocoa-Java bridge's NSCell (AppKit, Mac OS X only): keeps title, string value,
 * state, enabled state, image, target and action.
 */
public class NSCell {
    public static final int OffState = 0;
    public static final int OnState = 1;
    private String title = "";
    private String stringValue = "";
    private int state = OffState;
    private boolean enabled = true;
    private NSImage image;
    private Object target;
    private NSSelector action;

    public String title() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String stringValue() { return stringValue; }
    public void setStringValue(String value) { stringValue = value; }
    public int state() { return state; }
    public void setState(int state) { this.state = state; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean flag) { enabled = flag; }
    public NSImage image() { return image; }
    public void setImage(NSImage image) { this.image = image; }
    public Object target() { return target; }
    public void setTarget(Object target) { this.target = target; }
    public NSSelector action() { return action; }
    public void setAction(NSSelector action) { this.action = action; }

    /** Sends the action to the target with the sender, unless the cell is disabled. */
    public void performClick(Object sender) {
        if (enabled && action != null) {
            action.invoke(target, sender);
        }
    }

    public String toString() {
        return "title " + title + ", text " + stringValue + ", state " + state + ", enabled " + enabled + ", image " + image;
    }
}
