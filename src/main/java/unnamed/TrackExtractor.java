/*
 * Contract that turns a Uri and a header-field map into an array of TrackReader objects.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface TrackExtractor {
    TrackReader[] extractTracks(Uri uri, Map headerFields);
}
