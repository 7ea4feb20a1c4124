package com.apple.cocoa.application;

import java.util.Vector;

/** Stand-in for the Cocoa-Java bridge's NSImage (AppKit, Mac OS X only): its representations. */
public class NSImage {
    private final Vector<NSImageRep> representations = new Vector<>();

    public void addRepresentation(NSImageRep representation) { representations.addElement(representation); }
    public String toString() { return representations.toString(); }
}
