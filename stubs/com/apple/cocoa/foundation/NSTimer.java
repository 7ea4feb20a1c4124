package com.apple.cocoa.foundation;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Cocoa-Java bridge's NSTimer (Foundation, Mac OS X only). Once added to the run
 * loop it fires its selector after its interval, again while it repeats, until invalidate().
 */
public class NSTimer {
    private final long interval;
    private final Object target;
    private final NSSelector selector;
    private final boolean repeats;
    private boolean valid = true;
    private ScheduledFuture<?> future;

    public NSTimer(double seconds, Object target, NSSelector selector, Object userInfo, boolean repeats) {
        this.interval = (long) (seconds * 1000);
        this.target = target;
        this.selector = selector;
        this.repeats = repeats;
    }

    public synchronized void invalidate() {
        valid = false;
        if (future != null) {
            future.cancel(false);
        }
    }

    synchronized void scheduleOn(ScheduledExecutorService loop) {
        if (!valid) {
            return;
        }
        future = repeats ? loop.scheduleAtFixedRate(this::fire, interval, interval, TimeUnit.MILLISECONDS)
                : loop.schedule(this::fire, interval, TimeUnit.MILLISECONDS);
    }

    private void fire() {
        try {
            selector.invoke(target, this);
        } catch (RuntimeException e) {
            System.out.println(e);
        }
    }
}
