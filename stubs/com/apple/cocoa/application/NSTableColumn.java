package com.apple.cocoa.application;

/** Stand-in for the Cocoa-Java bridge's NSTableColumn (AppKit, Mac OS X only). */
public class NSTableColumn {
    private final Object identifier;

    public NSTableColumn(Object identifier) { this.identifier = identifier; }
    public Object identifier() { return identifier; }
    public String toString() { return String.valueOf(identifier); }
}
