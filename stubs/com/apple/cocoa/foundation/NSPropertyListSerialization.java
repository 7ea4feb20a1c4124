package com.apple.cocoa.foundation;

import com.dd.plist.NSObject;
import com.dd.plist.PropertyListParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Cocoa-Java bridge's NSPropertyListSerialization (Foundation, Mac OS X only).
 * The served package dd-plist parses XML and binary property lists; dictionaries and arrays
 * become this stand-in's NSDictionary and NSArray, strings stay strings.
 */
public class NSPropertyListSerialization {
    public static Object propertyListFromXMLData(NSData data) {
        try {
            return convert(PropertyListParser.parse(data.bytes()));
        } catch (Exception e) {
            throw new IllegalArgumentException("not a property list: " + e, e);
        }
    }

    private static Object convert(NSObject object) {
        if (object instanceof com.dd.plist.NSDictionary) {
            Map map = new HashMap();
            for (Map.Entry<String, NSObject> entry : ((com.dd.plist.NSDictionary) object).entrySet()) {
                map.put(entry.getKey(), convert(entry.getValue()));
            }
            return new NSDictionary(map);
        }
        if (object instanceof com.dd.plist.NSArray) {
            List list = new ArrayList();
            for (NSObject item : ((com.dd.plist.NSArray) object).getArray()) {
                list.add(convert(item));
            }
            return new NSArray(list);
        }
        return object.toJavaObject();
    }
}
