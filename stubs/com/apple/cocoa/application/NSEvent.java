package com.apple.cocoa.application;

/** Stand-in for the Cocoa-Java bridge's NSEvent (AppKit, Mac OS X only): a key press. */
public class NSEvent {
    public static final int AlphaShiftKeyMask = 1 << 16;
    public static final int ControlKeyMask = 1 << 18;
    private final String characters;
    private final int modifierFlags;

    public NSEvent(String characters, int modifierFlags) {
        this.characters = characters;
        this.modifierFlags = modifierFlags;
    }
    public String charactersIgnoringModifiers() { return characters; }
    public int modifierFlags() { return modifierFlags; }
}
