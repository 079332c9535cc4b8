/*
 * IOException that wraps a cause and keeps the response headers; the data spec, URI and byte count
 * passed in are not stored.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public final class InvalidResponseException extends IOException {

    public final Map headers;

    public InvalidResponseException(
            com.google.android.exoplayer2.upstream.DataSpec dataSpec, Uri uri, Map headers, long bytesLoaded, Exception exception) {
        super(exception);
        this.headers = headers;
    }
}
