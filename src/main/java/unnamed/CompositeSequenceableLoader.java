/*
 * Combines several ExoPlayer SequenceableLoader instances so they act as one. Both position
 * queries return the smallest position among the children, skip any child reporting
 * Long.MIN_VALUE, and return Long.MIN_VALUE when every child does. continueLoading repeatedly
 * drives the children at the earliest next-load position, and any child at or before the playback
 * position, until a pass makes no progress.
 */
package unnamed;

import com.google.android.exoplayer2.source.SequenceableLoader;

public class CompositeSequenceableLoader implements SequenceableLoader {
    /**
     * Stored by reference. An empty array makes both position getters return Long.MIN_VALUE and
     * makes continueLoading return false at once.
     */
    public final SequenceableLoader[] loaders;

    public CompositeSequenceableLoader(SequenceableLoader[] loaders) {
        this.loaders = loaders;
    }

    @Override
    public final boolean isLoading() {
        for (SequenceableLoader loader : this.loaders) {
            // Returns true as soon as one child is loading, so any children after it are not
            // queried.
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final long getNextLoadPositionUs() {
        long minPositionUs = Long.MAX_VALUE;
        for (SequenceableLoader loader : this.loaders) {
            long nextLoadPositionUs = loader.getNextLoadPositionUs();
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, nextLoadPositionUs);
            }
        }
        // Example: children at 500, 800 and MIN_VALUE give 500; if all report MIN_VALUE, the
        // result stays at MAX_VALUE and is mapped back to MIN_VALUE.
        if (minPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minPositionUs;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        for (SequenceableLoader loader : this.loaders) {
            // Forwarded to every child unchanged and in array order.
            loader.reevaluateBuffer(positionUs);
        }
    }

    @Override
    public final long getBufferedPositionUs() {
        long minPositionUs = Long.MAX_VALUE;
        for (SequenceableLoader loader : this.loaders) {
            long bufferedPositionUs = loader.getBufferedPositionUs();
            if (bufferedPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, bufferedPositionUs);
            }
        }
        if (minPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minPositionUs;
    }

    @Override
    public final boolean continueLoading(long positionUs) {
        long nextLoadPositionUs;
        boolean madeProgress = false;
        boolean madeProgressThisIteration = false;
        do {
            // Recomputed on each pass, because loading moves the children's positions forward.
            nextLoadPositionUs = getNextLoadPositionUs();
            // Leaves the loop once every child reports MIN_VALUE, meaning none has more to load.
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break;
            }
            madeProgressThisIteration = false;
            for (SequenceableLoader loader : this.loaders) {
                long loaderNextLoadPositionUs = loader.getNextLoadPositionUs();
                // Compared with the pass minimum, so all children tied at the earliest position
                // load in the same pass.
                boolean shouldLoad = loaderNextLoadPositionUs == nextLoadPositionUs;
                // A loader also loads when its position is at or before positionUs, so loaders
                // behind it catch up even if they are not the earliest.
                if (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs) {
                    shouldLoad = true;
                }
                if (shouldLoad) {
                    // The |= keeps a true result from an earlier child in the same pass.
                    madeProgressThisIteration |= loader.continueLoading(positionUs);
                }
            }
            // The loop repeats while any child made progress, and the returned flag is true if any
            // pass did.
            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);
        return madeProgress;
    }
}
