package com.apple.cocoa.application;

import com.apple.cocoa.foundation.NSRunLoop;
import com.apple.cocoa.foundation.NSSelector;
import com.apple.cocoa.foundation.NSSize;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;

/**
 * Stand-in for the Cocoa-Java bridge's NSApplication (AppKit, Mac OS X only). Its event loop
 * reads typed commands from standard input and runs each on the run loop; the objects are the
 * fields of the object handed to run(), by name:
 *   type NAME [TEXT], click NAME [N], select NAME ROW|TEXT, resize NAME WIDTH HEIGHT,
 *   key [ctrl] CHARS, sheet BUTTON, show NAME, quit.
 * An exception from a command is printed and the loop goes on. At quit, or the end of input, the
 * key window closes and run() returns.
 */
public class NSApplication {
    private static final NSApplication shared = new NSApplication();
    NSWindow keyWindow;

    public static NSApplication sharedApplication() { return shared; }
    public NSWindow keyWindow() { return keyWindow; }

    public void run(Object nib) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            String[] words = line.stripLeading().split(" +", 3);
            if (words[0].length() > 0) {
                perform(() -> command(nib, words));
            }
        }
        perform(() -> {
            keyWindow.close();
            return null;
        });
    }

    private void perform(java.util.concurrent.Callable<Object> task) {
        try {
            NSRunLoop.currentRunLoop().perform(task);
        } catch (Exception e) {
            System.out.println(e instanceof ExecutionException ? e.getCause() : e);
        }
    }

    private Object command(Object nib, String[] words) throws ReflectiveOperationException {
        String rest = words.length > 2 ? words[2] : "";
        if (!words[0].equals("type")) {
            rest = rest.trim();
        }
        if (words[0].equals("key")) {
            boolean control = words[1].equals("ctrl");
            String characters = control ? rest : words[1];
            NSEvent event = new NSEvent(characters.equals("space") ? " " : characters, control ? NSEvent.ControlKeyMask : 0);
            return new NSSelector("keyDown", new Class[] {NSEvent.class}).invoke(keyWindow.firstResponder(), event);
        } else if (words[0].equals("sheet")) {
            NSAlertPanel.endSheet(words[1]);
            return null;
        }
        if (!Arrays.asList("type", "click", "select", "resize", "show").contains(words[0])) {
            throw new IllegalArgumentException("unknown command " + words[0]);
        }
        Field field = nib.getClass().getDeclaredField(words[1]);
        field.setAccessible(true);
        Object object = field.get(nib);
        switch (words[0]) {
            case "type": ((NSControl) object).setStringValue(rest); break;
            case "click": click(object, rest); break;
            case "select": ((NSView) object).mouseSelect(rest); break;
            case "resize":
                String[] size = rest.split(" +");
                ((NSView) object).setFrameSize(new NSSize(Float.parseFloat(size[0]), Float.parseFloat(size[1])));
                break;
            default: System.out.println(words[1] + ": " + object);
        }
        return null;
    }

    /** N picks cell N of a matrix, item N of a pop-up button or of a menu, before the click. */
    private void click(Object object, String n) {
        if (n.length() > 0) {
            int index = Integer.parseInt(n);
            if (object instanceof NSMatrix) {
                ((NSMatrix) object).selectCellAtLocation(0, index);
            } else if (object instanceof NSPopUpButton) {
                ((NSPopUpButton) object).selectItemAtIndex(index);
            } else {
                object = ((NSMenu) object).itemArray().objectAtIndex(index);
            }
        }
        if (object instanceof NSCell) {
            ((NSCell) object).performClick(object);
        } else {
            ((NSControl) object).performClick(null);
        }
    }
}
