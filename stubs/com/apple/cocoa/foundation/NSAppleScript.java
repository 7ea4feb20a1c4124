package com.apple.cocoa.foundation;

/**
 * Stand-in for the Cocoa-Java bridge's NSAppleScript (Foundation, Mac OS X only). AppleScript and
 * the programs it activates are not here: execute() prints the script.
 */
public class NSAppleScript {
    private final String source;

    public NSAppleScript(String source) { this.source = source; }

    public NSAppleEventDescriptor execute(NSMutableDictionary errorInfo) {
        System.out.println("AppleScript: " + source);
        return new NSAppleEventDescriptor();
    }
}
