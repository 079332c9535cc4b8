/*
 * Opens a content Uri as a read-only AssetFileDescriptor through a ContentResolver for its Glide
 * base class, reports AssetFileDescriptor as the data class, and closes any descriptor handed to
 * d.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorFetcher extends com.bumptech.glide.load.data.g<AssetFileDescriptor> {
    @Override
    public final void d(Object descriptor) throws IOException {
        ((AssetFileDescriptor) descriptor).close();
    }

    @Override
    public final Class a() {
        return AssetFileDescriptor.class;
    }

    public AssetFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public final Object f(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        // openAssetFileDescriptor may return null, and that case is turned into a
        // FileNotFoundException naming the uri, so it fails the same way as a missing file.
        AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (descriptor == null) {
            throw new FileNotFoundException(StringConcat.of("FileDescriptor is null for: ", uri));
        }
        return descriptor;
    }
}
