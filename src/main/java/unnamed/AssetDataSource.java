/*
 * Streams the bytes of an app asset through the AbstractDataSource lifecycle. open maps the URI
 * path to an asset name, opens it, skips to the requested position and works out how many bytes
 * may be read. read hands out chunks while counting bytesRemaining down, and close releases the
 * stream. Calls run open, then any number of reads, then close, and the callbacks fire as
 * initializing, started, then ended once per successful open; a bytesRemaining of -1 means the
 * length is unknown.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetDataSource
extends AbstractDataSource {
    public static final class AssetDataSourceException
    extends ErrorCodeException {
        public AssetDataSourceException(IOException cause, int errorCode) {
            super(cause, errorCode);
        }
    }

    public final AssetManager assets;
    public boolean opened;
    public long bytesRemaining;
    public InputStream inputStream;
    public Uri uri;

    public AssetDataSource(Context context) {
        super(false);
        this.assets = context.getAssets();
    }

    @Override
    public final long open(com.google.android.exoplayer2.upstream.DataSpec dataSpec) throws AssetDataSourceException {
        try {
            String path;
            uri = dataSpec.uri;
            path = uri.getPath();
            // Throws NullPointerException when the URI has no path, and the IOException handler
            // below does not catch it.
            path.getClass();
            // The prefix is 15 characters, so "/android_asset/a/b.mp3" becomes "a/b.mp3"; a plain
            // leading slash is dropped instead, so "/b.mp3" becomes "b.mp3".
            if (path.startsWith("/android_asset/")) {
                path = path.substring(15);
            } else if (path.startsWith("/")) {
                path = path.substring(1);
            }
            onTransferInitializing(dataSpec);
            inputStream = assets.open(path, 1);
            // Fails with code 2008 when fewer than dataSpec.position bytes could be skipped.
            if (inputStream.skip(dataSpec.position) < dataSpec.position) {
                throw new AssetDataSourceException(null, 2008);
            }
            if (dataSpec.length != -1L) {
                bytesRemaining = dataSpec.length;
            } else {
                bytesRemaining = inputStream.available();
                // An available() of Integer.MAX_VALUE gives no real size, so the length is
                // reported as unknown (-1).
                if (bytesRemaining == 0x7FFFFFFFL) {
                    bytesRemaining = -1L;
                }
            }
        }
        catch (AssetDataSourceException e) {
            // Rethrown unchanged so the 2008 code survives; the IOException branch below wraps
            // only other failures.
            throw e;
        }
        catch (IOException e) {
            // FileNotFoundException maps to code 2005, any other I/O failure to 2000.
            throw new AssetDataSourceException(e, e instanceof FileNotFoundException ? 2005 : 2000);
        }
        // Set only after setup succeeds, so close reports onTransferEnded only for a transfer that
        // was started.
        opened = true;
        onTransferStarted(dataSpec);
        return bytesRemaining;
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws AssetDataSourceException {
        if (readLength == 0) {
            return 0;
        }
        if (bytesRemaining == 0L) {
            return -1;
        }
        int bytesRead;
        try {
            // With a known remainder the request is capped: 100 bytes left and a readLength of
            // 4096 reads at most 100.
            int bytesToRead = bytesRemaining == -1L ? readLength : (int)Math.min(bytesRemaining, readLength);
            InputStream stream = inputStream;
            int i = TimeUtil.sdkInt;
            bytesRead = stream.read(buffer, offset, bytesToRead);
        }
        catch (IOException exception) {
            throw new AssetDataSourceException(exception, 2000);
        }
        if (bytesRead == -1) {
            return -1;
        }
        if (bytesRemaining != -1L) {
            bytesRemaining -= bytesRead;
        }
        onBytesTransferred(bytesRead);
        return bytesRead;
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final void close() throws AssetDataSourceException {
        uri = null;
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        }
        catch (IOException e) {
            throw new AssetDataSourceException(e, 2000);
        }
        finally {
            // Runs even when closing the stream throws, so the reference is dropped and the ended
            // callback fires at most once per open.
            inputStream = null;
            if (opened) {
                opened = false;
                onTransferEnded();
            }
        }
    }
}
