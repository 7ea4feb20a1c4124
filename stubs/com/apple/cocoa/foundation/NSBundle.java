package com.apple.cocoa.foundation;

import com.dd.plist.ASCIIPropertyListParser;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Cocoa-Java bridge's NSBundle (Foundation, Mac OS X only): the resources are on
 * the class path, and Localizable.strings is read through the served package dd-plist.
 */
public class NSBundle {
    private static final NSBundle main = new NSBundle();
    private static Map<String, Object> strings;

    public static NSBundle mainBundle() { return main; }

    /** The key's text in Localizable.strings, or the key itself when it has none. */
    public static synchronized String localizedString(String key) {
        if (strings == null) {
            strings = new HashMap<>();
            try (InputStream in = NSBundle.class.getResourceAsStream("/Localizable.strings")) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                strings.putAll((Map<String, Object>) ASCIIPropertyListParser.parse("{" + text + "}").toJavaObject());
            } catch (Exception e) {
                System.out.println("can't read Localizable.strings " + e);
            }
        }
        return (String) strings.getOrDefault(key, key);
    }

    public String pathForResource(String name, String type) {
        URL url = NSBundle.class.getResource("/" + (type == null ? name : name + "." + type));
        try {
            return url == null ? null : new File(url.toURI()).getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
