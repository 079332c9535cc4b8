package unnamed;

import com.google.android.exoplayer2.b0;

public abstract class SpliceCommand implements com.google.android.exoplayer2.metadata.a.b {

    /**
     * Writes nothing to the builder. The other two accessors return null.
     */
    @Override
    public final void h(com.google.android.exoplayer2.g0.b builder) {
    }

    @Override
    public final b0 b0() {
        return null;
    }

    @Override
    public final byte[] b2() {
        return null;
    }

    @Override
    public final String toString() {
        // Subclasses differ here only by their simple class name.
        return "SCTE-35 splice command: type=" + getClass().getSimpleName();
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
