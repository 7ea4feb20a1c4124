package com.apple.cocoa.application;

/**
 * Stand-in for the Cocoa-Java bridge's NSButtonCell (AppKit, Mac OS X only): a switch toggles and
 * a radio button turns on when clicked, before the action is sent.
 */
public class NSButtonCell extends NSCell {
    private int buttonType;

    public void setButtonType(int type) { buttonType = type; }

    public void performClick(Object sender) {
        if (buttonType == NSButton.SwitchButton) {
            setState(OnState - state());
        } else if (buttonType == NSButton.RadioButton) {
            setState(OnState);
        }
        super.performClick(sender);
    }
}
