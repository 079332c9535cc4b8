/*
 * Closes an ExoPlayer DataSource if it is non-null and swallows any IOException, so cleanup code
 * needs no try block.
 */
package unnamed;

import java.io.IOException;

public final class CloseUtil {
    public static void closeQuietly(com.google.android.exoplayer2.upstream.DataSource dataSource) {
        try {
            if (dataSource != null) {
                dataSource.close();
            }
        } catch (IOException ioe) {
        }
    }

    public CloseUtil() {
    }
}
