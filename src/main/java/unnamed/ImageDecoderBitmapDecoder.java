/*
 * Decodes an ImageDecoder source to a Bitmap for a requested size and wraps it in a resource that
 * uses this decoder's own bitmap pool. handles returns true for every source it is offered.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

public final class ImageDecoderBitmapDecoder implements DataDecoder<ImageDecoder.Source, Bitmap> {
    public final BitmapPool bitmapPool = new BitmapPool();

    @Override
    public final boolean handles(Object obj, DecodeOptions options) {
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
        // Neither the source nor the options affect the answer.
        return true;
    }

    @Override
    public final BitmapResource decode(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
        ImageDecoder.Source source2 = source;
        // Width, height and options are passed into the b object given to decodeBitmap.
        Bitmap bitmap = ImageDecoder.decodeBitmap(source2, new com.bumptech.glide.load.resource.b(width, height, options));
        // Level 2 is Log.VERBOSE; the message puts the decoded size beside the requested one, for
        // example "Decoded [100x50] for [200x100]".
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            Log.v("BitmapImageDecoder", StringBuilders.newBuilder("Decoded [").append(bitmap.getWidth()).append("x")
                    .append(bitmap.getHeight()).append("] for [").append(width).append("x").append(height).append("]")
                    .toString());
        }
        // Every resource from this decoder shares the same bitmapPool instance.
        return new BitmapResource(bitmap, this.bitmapPool);
    }
}
