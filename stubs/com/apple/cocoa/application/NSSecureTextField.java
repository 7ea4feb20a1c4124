package com.apple.cocoa.application;

/** Stand-in for the Cocoa-Java bridge's NSSecureTextField (AppKit, Mac OS X only). */
public class NSSecureTextField extends NSTextField {
}
