package com.apple.cocoa.foundation;

import com.dd.plist.NSObject;
import com.dd.plist.PropertyListParser;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Cocoa-Java bridge's NSUserDefaults (Foundation, Mac OS X only). Keeps strings,
 * integers and floats; a key never set reads as null or 0. synchronize() writes them to a property
 * list under the user's home, in Library/Preferences, through the served package dd-plist, and
 * standardUserDefaults() reads that file back at the next start.
 */
public class NSUserDefaults {
    private static NSUserDefaults standard;
    private final File file = new File(System.getProperty("user.home"), "Library/Preferences/search-browser.plist");
    private final Map<String, Object> values = new HashMap<>();

    public static synchronized NSUserDefaults standardUserDefaults() {
        if (standard == null) {
            standard = new NSUserDefaults();
        }
        return standard;
    }

    private NSUserDefaults() {
        try {
            if (file.exists()) {
                values.putAll((Map<String, Object>) PropertyListParser.parse(file).toJavaObject());
            }
        } catch (Exception e) {
            System.out.println("can't read " + file + " " + e);
        }
    }

    public String stringForKey(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }
    public int integerForKey(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
    public float floatForKey(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).floatValue() : 0;
    }
    public void setObjectForKey(Object value, String key) { values.put(key, value); }
    public void setIntegerForKey(int value, String key) { values.put(key, value); }
    public void setFloatForKey(float value, String key) { values.put(key, value); }

    public boolean synchronize() {
        try {
            file.getParentFile().mkdirs();
            PropertyListParser.saveAsXML(NSObject.fromJavaObject(values), file);
            return true;
        } catch (IOException e) {
            System.out.println("can't write " + file + " " + e);
            return false;
        }
    }
}
