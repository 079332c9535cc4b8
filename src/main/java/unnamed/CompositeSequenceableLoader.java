package unnamed;

import com.google.android.exoplayer2.source.SequenceableLoader;

/**
 * Presents several loaders as one. Following the ExoPlayer convention, Long.MIN_VALUE from a
 * loader means it has reached the end of its source.
 */
public class CompositeSequenceableLoader implements SequenceableLoader {
    public final SequenceableLoader[] loaders;

    public CompositeSequenceableLoader(SequenceableLoader[] loaders) {
        this.loaders = loaders;
    }

    @Override
    public final boolean isLoading() {
        for (SequenceableLoader loader : this.loaders) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final long getNextLoadPositionUs() {
        // Takes the smallest position among loaders that are not finished. For example, 5000,
        // MIN_VALUE and 3000 give 3000. If every loader is finished, or there are none, the result
        // is MIN_VALUE.
        long j = Long.MAX_VALUE;
        for (SequenceableLoader loader : this.loaders) {
            long nextLoadPositionUs = loader.getNextLoadPositionUs();
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                j = Math.min(j, nextLoadPositionUs);
            }
        }
        if (j == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return j;
    }

    @Override
    public final void reevaluateBuffer(long j) {
        for (SequenceableLoader loader : this.loaders) {
            loader.reevaluateBuffer(j);
        }
    }

    @Override
    public final long getBufferedPositionUs() {
        // Same rule as the next load position: the slowest unfinished loader bounds the whole.
        long j = Long.MAX_VALUE;
        for (SequenceableLoader loader : this.loaders) {
            long bufferedPositionUs = loader.getBufferedPositionUs();
            if (bufferedPositionUs != Long.MIN_VALUE) {
                j = Math.min(j, bufferedPositionUs);
            }
        }
        if (j == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return j;
    }

    @Override
    public final boolean continueLoading(long j) {
        long nextLoadPositionUs;
        boolean madeProgress = false;
        boolean madeProgressThisIteration = false;
        // Passes repeat until one makes no progress, because a loader that advances can make
        // another the earliest.
        do {
            nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break;
            }
            madeProgressThisIteration = false;
            for (SequenceableLoader loader : this.loaders) {
                long loaderNextLoadPositionUs = loader.getNextLoadPositionUs();
                boolean shouldLoad = loaderNextLoadPositionUs == nextLoadPositionUs;
                // A loader also loads when its position is at or before j, so loaders behind j
                // catch up even if they are not the earliest.
                if (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= j) {
                    shouldLoad = true;
                }
                if (shouldLoad) {
                    madeProgressThisIteration |= loader.continueLoading(j);
                }
            }
            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);
        return madeProgress;
    }
}
