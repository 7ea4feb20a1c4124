package com.apple.cocoa.application;

import com.apple.cocoa.foundation.NSSelector;

import java.util.Arrays;

/**
 * Stand-in for the Cocoa-Java bridge's NSAlertPanel (AppKit, Mac OS X only). The sheet is
 * printed; the event loop's `sheet` command ends it with a button, and the delegate's didEnd
 * selector hears the window, that button's return code and the context info.
 */
public class NSAlertPanel {
    public static final int DefaultReturn = 1;
    public static final int AlternateReturn = 0;
    public static final int OtherReturn = -1;
    private static String[] buttons;
    private static NSWindow window;
    private static Object delegate;
    private static NSSelector didEnd;
    private static Object contextInfo;

    public static void beginAlertSheet(String title, String defaultButton, String alternateButton, String otherButton,
            NSWindow docWindow, Object modalDelegate, NSSelector didEndSelector, NSSelector didDismissSelector,
            Object info, String message) {
        buttons = new String[] {defaultButton, alternateButton, otherButton};
        window = docWindow;
        delegate = modalDelegate;
        didEnd = didEndSelector;
        contextInfo = info;
        System.out.println("sheet: " + title + ": " + message + " " + Arrays.toString(buttons));
    }

    /** Ends the open sheet with the button of that title; the buttons return 1, 0 and -1 in turn. */
    static void endSheet(String button) {
        int index = buttons == null ? -1 : Arrays.asList(buttons).indexOf(button);
        if (index < 0) {
            throw new IllegalStateException("no open sheet has a button " + button);
        }
        buttons = null;
        if (didEnd != null) {
            didEnd.invoke(delegate, new Object[] {window, DefaultReturn - index, contextInfo});
        }
    }
}
