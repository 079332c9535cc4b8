/*
 * Runnable that defers one of two static BaDispatcher calls: mode 0 calls BaDispatcher.execute
 * with the stored dispatcher and runnable, and any other mode value calls
 * BaDispatcher.MotionDetector with the same pair.
 */
package com.jalvolia.sdk;

public final class BaDispatchRunnable implements Runnable {
    public final BaDispatcher dispatcher;
    public final Runnable runnable;
    public final int mode;

    public BaDispatchRunnable(BaDispatcher baDispatcher, Runnable runnable, int i) {
        this.mode = i;
        this.dispatcher = baDispatcher;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BaDispatcher.execute(this.dispatcher, this.runnable);
                return;
            default:
                BaDispatcher.MotionDetector(this.dispatcher, this.runnable);
                return;
        }
    }
}
