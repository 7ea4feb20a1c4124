package com.apple.cocoa.application;

/** Stand-in for the Cocoa-Java bridge's NSPasteboard (AppKit, Mac OS X only). */
public class NSPasteboard {
}
