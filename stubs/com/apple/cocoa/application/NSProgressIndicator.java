package com.apple.cocoa.application;

/** Stand-in for the Cocoa-Java bridge's NSProgressIndicator (AppKit, Mac OS X only): whether it is animating. */
public class NSProgressIndicator extends NSView {
    public static final int SpinningStyle = 1;
    private volatile boolean animating;

    public void setStyle(int style) { }
    public void setUsesThreadedAnimation(boolean flag) { }
    public void startAnimation(Object sender) { animating = true; }
    public void stopAnimation(Object sender) { animating = false; }

    public String toString() { return super.toString() + ", animating " + animating; }
}
