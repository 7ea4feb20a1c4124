package com.apple.cocoa.foundation;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for the Cocoa-Java bridge's NSRunLoop (Foundation, Mac OS X only): one thread on which
 * timers fire and the event loop's commands run, one at a time.
 */
public class NSRunLoop {
    private static final NSRunLoop current = new NSRunLoop();
    private final ScheduledExecutorService loop = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "run loop");
        thread.setDaemon(true);
        return thread;
    });

    public static NSRunLoop currentRunLoop() { return current; }

    public void addTimerForMode(NSTimer timer, String mode) {
        timer.scheduleOn(loop);
    }

    /** Runs the task on the loop's thread and waits for it: how the event loop runs a command. */
    public Object perform(Callable<Object> task) throws Exception {
        return loop.submit(task).get();
    }
}
