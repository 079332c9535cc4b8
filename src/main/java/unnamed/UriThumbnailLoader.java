/*
 * Glide model loader that turns media-store URIs into InputStreams through ThumbFetcher, for
 * requests up to 512 wide and 384 high. URIs with a "video" path segment are left to other
 * loaders. The nested Factory stores a Context and builds a new loader from it on each build call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class UriThumbnailLoader implements ModelLoader<Uri, InputStream> {
    public final Context appContext;

    public static class Factory implements LoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new UriThumbnailLoader(this.context);
        }
    }


    public UriThumbnailLoader(Context context) {
        // Keeping the application context rather than the one passed in keeps the loader from
        // holding on to a shorter-lived context.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final ModelLoader.LoadData<InputStream> buildLoadData(Uri uri, int width, int height, DecodeOptions options) {
        boolean thumbnailSize;
        // Integer.MIN_VALUE on either side rules out the thumbnail path; e.g. 512 by 384
        // qualifies, while 513 by 384 or 512 by 385 do not.
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            thumbnailSize = true;
        } else {
            thumbnailSize = false;
        }

        if(thumbnailSize != false) {
            return new ModelLoader.LoadData<>(new UriKey(uri), ThumbFetcher.f(this.appContext, uri));
        }
        else {
            // Returning null tells Glide that this loader yields no data for larger or unsized
            // requests.
            return null;
        }
    }

    @Override
    public final boolean handles(Uri uri) {
        boolean notVideo;
        if (MediaStoreUris.isMediaStoreUri(uri)) {
            // Only a path segment exactly equal to "video" rejects the URI; any other media-store
            // URI is handled.
            if (!uri.getPathSegments().contains("video")) {
                notVideo = true;
            } else {
                notVideo = false;
            }

            if (notVideo != false) {
                return true;
            }
        } 
        return false;
    }
}
