/*
 * Glide-style encoder that copies an InputStream into a file through a 64 KiB byte buffer borrowed
 * from an object pool, and returns whether the whole copy finished.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class InputStreamEncoder implements ImageDecoder2<InputStream> {
    public final ObjectPool pool;

    public InputStreamEncoder(ObjectPool objectPool) {
        this.pool = objectPool;
    }

    @Override
    public final boolean encode(Object data, File file, com.bumptech.glide.load.Options decodeOptions) {
        // The input stream is read to its end but never closed here, so the caller keeps ownership
        // of it.
        InputStream inputStream = (InputStream) data;
        // The buffer goes back to the pool in finally, on success and on failure alike.
        byte[] buffer = (byte[]) this.pool.createObject(byte[].class, 65536);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                // Writes only the bytes read in this call, since the last read can fill just part
                // of the buffer.
                outputStream.write(buffer, 0, read);
            }
            // Closing before success is set makes a failed flush or close count as failure; the
            // close in finally covers the error path.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // 3 is Log.DEBUG, so the message appears only when debug logging is enabled for this
            // tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            this.pool.put(buffer);
        }
        return success;
    }
}
