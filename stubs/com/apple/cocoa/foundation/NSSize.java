package com.apple.cocoa.foundation;

/** Stand-in for the Cocoa-Java bridge's NSSize (Foundation, Mac OS X only). */
public class NSSize {
    private final float width, height;

    public NSSize(float width, float height) { this.width = width; this.height = height; }
    public float width() { return width; }
    public float height() { return height; }
    public String toString() { return width + " " + height; }
}
