package unnamed;

/**
 * Runnable that delivers a load event to a media source event listener.
 * The callback invoked is selected by `kind`.
 */
public final class SourceTaskRunnable implements Runnable {

    // Which callback to invoke:
    // 0 => o0
    // 1 => K
    // anything else => g0
    public final int kind;

    // Dispatcher providing the first two callback arguments.
    public final com.google.android.exoplayer2.source.q.a sourceArg;

    // The listener to invoke.
    public final com.google.android.exoplayer2.source.q mediaSource;

    // Third callback argument.
    public final LoadEventDetails seekPosition;

    // Fourth callback argument.
    public final MediaLoadDetails secondaryListener;

    /**
     * Argument order differs from field order. The listener goes fourth and the callback selector
     * goes last.
     */
    public SourceTaskRunnable(com.google.android.exoplayer2.source.q.a arg, com.google.android.exoplayer2.source.q source,
            LoadEventDetails seekPosition, MediaLoadDetails listener, int callType) {
        this.kind = callType;
        this.sourceArg = arg;
        this.mediaSource = source;
        this.seekPosition = seekPosition;
        this.secondaryListener = listener;
    }

    @Override
    public final void run() {
        // Any kind other than 0 or 1, including negative values, runs g0.
        switch (this.kind) {
            case 0:
                // All three callbacks get the same arguments in the same order: a_4 and a_6 from
                // sourceArg, then seekPosition, then secondaryListener.
                this.mediaSource.o0(this.sourceArg.a_4, this.sourceArg.a_6, this.seekPosition, this.secondaryListener);
                return;

            case 1:
                com.google.android.exoplayer2.source.q enterSource = this.mediaSource;
                com.google.android.exoplayer2.source.q.a peekEnter = this.sourceArg;
                enterSource.K(peekEnter.a_4, peekEnter.a_6, this.seekPosition, this.secondaryListener);
                return;

            default:
                com.google.android.exoplayer2.source.q exitSource = this.mediaSource;
                com.google.android.exoplayer2.source.q.a peekExit = this.sourceArg;
                exitSource.g0(peekExit.a_4, peekExit.a_6, this.seekPosition, this.secondaryListener);
                return;
        }
    }
}
