/*
 * Image header parser that reports every image type as UNKNOWN and reads only the EXIF orientation
 * tag. The ByteBuffer path reuses the stream path.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExifOrientationParser implements ImageHeaderParser {
    @Override
    public ImageType c(InputStream is) {
        return ImageType.UNKNOWN;
    }

    @Override
    public ImageType d(ByteBuffer byteBuffer) {
        return ImageType.UNKNOWN;
    }

    @Override
    public int a(InputStream is, ObjectPool byteArrayPool) {
        androidx.exifinterface.media.ExifInterface exifInterface = new androidx.exifinterface.media.ExifInterface(is);
        int orientation = exifInterface.getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL);
        // ORIENTATION_NORMAL is the default when the tag is missing. A read value of 0 is returned
        // as -1, and any other value passes through unchanged.
        return orientation == 0 ? -1 : orientation;
    }

    @Override
    public int b(ByteBuffer byteBuffer,
                              ObjectPool byteArrayPool) {
        // Delegates to the InputStream overload, passing the value returned for the buffer and the
        // same pool, so both overloads share one result.
        return a(com.bumptech.glide.util.a.f(byteBuffer), byteArrayPool);
    }
}
