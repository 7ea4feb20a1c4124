package com.apple.cocoa.application;

import com.apple.cocoa.foundation.NSArray;

import java.net.URL;

/**
 * Stand-in for the Cocoa-Java bridge's NSWorkspace (AppKit, Mac OS X only). The other programs
 * (the default browser, Safari) are not here: it prints what it would open, and no other
 * application is running.
 */
public class NSWorkspace {
    public static NSWorkspace sharedWorkspace() { return new NSWorkspace(); }

    public boolean openURL(URL url) {
        System.out.println("open in the browser: " + url);
        return true;
    }

    public boolean launchApplication(String application) {
        System.out.println("launch: " + application);
        return true;
    }

    public NSArray launchedApplications() { return new NSArray(); }
}
