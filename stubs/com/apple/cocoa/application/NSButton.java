package com.apple.cocoa.application;

/** Stand-in for the Cocoa-Java bridge's NSButton (AppKit, Mac OS X only). */
public class NSButton extends NSControl {
    public static final int SwitchButton = 3;
    public static final int RadioButton = 4;

    public NSButton() { setCell(new NSButtonCell()); }
    public void setButtonType(int type) { ((NSButtonCell) cell()).setButtonType(type); }
}
