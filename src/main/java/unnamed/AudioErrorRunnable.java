/*
 * Packages an exception with a target so it can run later as a Runnable: run hands the stored
 * error to listener.a_4, through method a when mode is 0 and through r for any other mode.
 */
package unnamed;

public final class AudioErrorRunnable implements Runnable {
    /**
     * Chooses which method of listener.a_4 receives the error; only the value 0 is singled out.
     */
    public final int mode;
    public final com.google.android.exoplayer2.audio.h.a listener;
    public final Exception error;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                com.google.android.exoplayer2.audio.h target = this.listener.a_4;
                Exception exc = this.error;
                int i = TimeUtil.timeBase;
                target.a(exc);
                return;
            default:
                com.google.android.exoplayer2.audio.h target2 = this.listener.a_4;
                Exception exc2 = this.error;
                int i2 = TimeUtil.timeBase;
                target2.r(exc2);
                return;
        }
    }

    public AudioErrorRunnable(com.google.android.exoplayer2.audio.h.a listener, Exception exc, int i) {
        this.mode = i;
        this.listener = listener;
        this.error = exc;
    }
}
