package com.apple.cocoa.foundation;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Cocoa-Java bridge's NSDictionary (Foundation, Mac OS X only). */
public class NSDictionary {
    private final Map map;

    public NSDictionary() { this(new HashMap()); }
    public NSDictionary(Map map) { this.map = map; }
    public Object objectForKey(Object key) { return map.get(key); }
}
