package com.apple.cocoa.application;

import com.apple.cocoa.foundation.NSArray;

import java.util.Vector;

/** Stand-in for the Cocoa-Java bridge's NSMenu (AppKit, Mac OS X only): its items, printed when it pops up. */
public class NSMenu {
    private final Vector<NSMenuItem> items = new Vector<>();

    /** The menu's own list, as it stands. */
    public NSArray itemArray() { return new NSArray(items); }
    public void addItem(NSMenuItem item) { items.addElement(item); }
    public void removeItem(NSMenuItem item) { items.removeElement(item); }

    public static void popUpContextMenu(NSMenu menu, NSEvent event, NSView view) {
        System.out.println("pop-up menu:" + menu);
    }

    public String toString() {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            list.append("\n ").append(i).append(": ").append(items.elementAt(i).title());
        }
        return list.toString();
    }
}
