package com.apple.cocoa.application;

/** Stand-in for the Cocoa-Java bridge's NSDraggingInfo (AppKit, Mac OS X only). */
public interface NSDraggingInfo {
    int DragOperationNone = 0;
}
