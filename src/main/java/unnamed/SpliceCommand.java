/*
 * Base for SCTE-35 splice command metadata entries. Each entry adds nothing to media metadata and
 * wraps no other format or bytes, and its toString names the concrete subclass.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;

public abstract class SpliceCommand implements Metadata.Entry {

    @Override
    public final void populateMediaMetadata(MediaMetadata.Builder builder) {
    }

    @Override
    public final Format getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public final byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public final String toString() {
        // getSimpleName reports the runtime subclass, so a subclass named X gives "SCTE-35 splice
        // command: type=X".
        return "SCTE-35 splice command: type=" + getClass().getSimpleName();
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
