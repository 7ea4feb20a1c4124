package com.apple.cocoa.foundation;

/** Stand-in for the Cocoa-Java bridge's NSNotification (Foundation, Mac OS X only). */
public class NSNotification {
    private final String name;
    private final Object object;

    public NSNotification(String name, Object object) { this.name = name; this.object = object; }
    public String name() { return name; }
    public Object object() { return object; }
}
