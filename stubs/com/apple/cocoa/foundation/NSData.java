package com.apple.cocoa.foundation;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/** Stand-in for the Cocoa-Java bridge's NSData (Foundation, Mac OS X only): a file's bytes. */
public class NSData {
    private final byte[] bytes;

    public NSData(File file) {
        try {
            bytes = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
    public byte[] bytes() { return bytes; }
}
