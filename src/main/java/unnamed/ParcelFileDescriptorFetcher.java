/*
 * Glide fetcher that opens a content URI for reading as a ParcelFileDescriptor, and closes that
 * descriptor through d when the data is released.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ParcelFileDescriptorFetcher extends com.bumptech.glide.load.data.g<ParcelFileDescriptor> {
    @Override
    public final void d(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    @Override
    public final Object f(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (openAssetFileDescriptor != null) {
            return openAssetFileDescriptor.getParcelFileDescriptor();
        }
        // A null asset descriptor from the resolver becomes a FileNotFoundException naming the URI
        // instead of a null result.
        throw new FileNotFoundException(StringResources.concat("FileDescriptor is null for: ", uri));
    }

    public ParcelFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public final Class a() {
        // Reports ParcelFileDescriptor as the type of data this fetcher produces.
        return ParcelFileDescriptor.class;
    }
}
