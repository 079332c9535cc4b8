package io.embrace.android.embracesdk;

/**
 * A {@link Runnable} that calls a method of an Embrace service or runs
 * a wrapped {@link Runnable}.
 */
public final class DeferredServiceRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DeferredServiceRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        // Types 0 to 2 cast the target to a specific service. Any other type requires the target
        // itself to be a Runnable, which then runs on the calling thread.
        switch (type) {
            case 0:
                ApiClientRetryWorker.retryTask((ApiClientRetryWorker) target);
                break;
            case 1:
                EmbraceActivityService.activityTask((EmbraceActivityService) target);
                break;
            case 2:
                EmbraceAnrService.anrTask((EmbraceAnrService) target);
                break;
            default:
                ((Runnable) target).run();
                break;
        }
    }
}
