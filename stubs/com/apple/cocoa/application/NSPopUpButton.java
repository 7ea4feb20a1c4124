/*
 * Keeps item titles and a selected index; addItemWithTitle appends a title already present, where
 * AppKit first removes the existing item with that title.
 */
package com.apple.cocoa.application;

import java.util.Vector;

/** Stand-in for the Cocoa-Java bridge's NSPopUpButton (AppKit, Mac OS X only): items and a selection. */
public class NSPopUpButton extends NSButton {
    private final Vector<String> items = new Vector<>();
    private int selected = -1;

    public void addItemWithTitle(String title) {
        items.addElement(title);
        if (selected < 0) {
            selected = 0;
        }
    }
    public void selectItemAtIndex(int index) { selected = index; }
    public void selectItemWithTitle(String title) { selected = items.indexOf(title); }
    public int indexOfSelectedItem() { return selected; }
    public String titleOfSelectedItem() { return selected < 0 ? null : items.elementAt(selected); }

    public String toString() { return super.toString() + ", items " + items + ", selected " + selected; }
}
