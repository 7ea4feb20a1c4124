package com.apple.cocoa.foundation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Cocoa-Java bridge's NSArray (Foundation, Mac OS X only). It wraps the list it
 * is given, not a copy, so it reads that list as it stands.
 */
public class NSArray {
    private final List items;

    public NSArray() { this(new ArrayList()); }
    public NSArray(List items) { this.items = items; }
    public int count() { return items.size(); }
    public Object objectAtIndex(int index) { return items.get(index); }
}
