/*
 * IOException whose message names the MIME type of the track group a sample queue could not be
 * bound to.
 */
package unnamed;

import java.io.IOException;

public final class TrackGroupBindException extends IOException {
    public TrackGroupBindException(String mimeType) {
        super("Unable to bind a sample queue to TrackGroup with mime type " + mimeType + ".");
    }
}
