package com.apple.cocoa.application;

import java.io.File;
import java.nio.file.Files;

/** Stand-in for the Cocoa-Java bridge's NSImageRep (AppKit, Mac OS X only): a file's name and bytes. */
public class NSImageRep {
    private final String name;
    private final byte[] data;

    private NSImageRep(String name, byte[] data) { this.name = name; this.data = data; }

    /** null when the file can't be read. */
    public static NSImageRep imageRepWithContentsOfFile(String path) {
        try {
            File file = new File(path);
            return new NSImageRep(file.getName(), Files.readAllBytes(file.toPath()));
        } catch (Exception e) {
            return null;
        }
    }

    public String toString() { return name + " (" + data.length + " bytes)"; }
}
