package com.apple.cocoa.foundation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for the Cocoa-Java bridge's NSSelector (Foundation, Mac OS X only): invokes the public
 * method of its name and argument types by reflection. An exception of the method comes out
 * wrapped in a RuntimeException.
 */
public class NSSelector {
    private final String name;
    private final Class[] parameterTypes;

    public NSSelector(String name, Class[] parameterTypes) {
        this.name = name;
        this.parameterTypes = parameterTypes;
    }
    public String name() { return name; }

    public boolean implementedByObject(Object target) {
        try {
            method(target);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    public Object invoke(Object target, Object[] arguments) {
        try {
            return method(target).invoke(target, arguments);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e instanceof InvocationTargetException ? e.getCause() : e);
        }
    }

    /** Sends one argument (a sender, a timer), or none when the method takes none. */
    public Object invoke(Object target, Object argument) {
        return invoke(target, parameterTypes.length == 0 ? new Object[0] : new Object[] {argument});
    }

    private Method method(Object target) throws NoSuchMethodException {
        return target.getClass().getMethod(name, parameterTypes);
    }
}
