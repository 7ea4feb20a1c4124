package com.apple.cocoa.foundation;

/** Stand-in for the Cocoa-Java bridge's NSRect (Foundation, Mac OS X only): an origin and a size. */
public class NSRect {
    private final float x, y, width, height;

    public NSRect(float x, float y, float width, float height) {
        this.x = x; this.y = y; this.width = width; this.height = height;
    }
    public float x() { return x; }
    public float y() { return y; }
    public float width() { return width; }
    public float height() { return height; }
    public float maxX() { return x + width; }
    public NSSize size() { return new NSSize(width, height); }
    public String toString() { return x + " " + y + " " + width + " " + height; }
}
