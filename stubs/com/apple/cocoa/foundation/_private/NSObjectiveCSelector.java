package com.apple.cocoa.foundation._private;

import java.lang.reflect.Method;

/**
 * Stand-in for the Cocoa-Java bridge's private NSObjectiveCSelector (Mac OS X only): sends a
 * one-argument message ("name:") to the receiver's Java method of that name, and throws when the
 * receiver has none.
 */
public class NSObjectiveCSelector {
    private final String name;

    public NSObjectiveCSelector(String selector) {
        name = selector.replace(":", "");
    }

    public Object invoke(Object receiver, Object argument) throws Exception {
        for (Method method : receiver.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 1) {
                return method.invoke(receiver, argument);
            }
        }
        throw new NoSuchMethodException(receiver.getClass().getName() + " does not respond to " + name + ":");
    }
}
