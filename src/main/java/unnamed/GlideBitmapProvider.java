/*
 * Supplies Glide's GIF decoder with bitmaps and with byte or int arrays, drawing them from pools
 * and returning them on release. Bitmaps always go through bitmapPool, while arrays use arrayPool
 * only when one was given.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;

public final class GlideBitmapProvider
        implements GifDecoder.BitmapProvider
{
    public final BitmapRecycler bitmapPool;
    public final ObjectPool arrayPool;

    public GlideBitmapProvider(BitmapRecycler bitmapPool, ObjectPool arrayPool)
    {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public final byte[] obtainByteArray(int length)
    {
        // Without an array pool, each request allocates a fresh array of exactly the requested
        // length.
        if (this.arrayPool == null)
        {
            return new byte[length];
        }
        return (byte[]) this.arrayPool.createObject(byte[].class, length);
    }

    @Override
    public final void release(byte[] bytes)
    {
        // With no array pool, released arrays are just dropped for the garbage collector.
        if (this.arrayPool == null)
        {
            return;
        }
        this.arrayPool.put(bytes);
    }

    @Override
    public final int[] obtainIntArray(int length)
    {
        if (this.arrayPool == null)
        {
            return new int[length];
        }
        return (int[]) this.arrayPool.createObject(int[].class, length);
    }

    @Override
    public final void release(int[] intArray)
    {
        if (this.arrayPool == null)
        {
            return;
        }
        this.arrayPool.put(intArray);
    }

    @Override
    public final void release(Bitmap bitmap)
    {
        // Unlike the array paths, bitmapPool is not null-checked, so a null pool fails on any
        // bitmap call.
        this.bitmapPool.put(bitmap);
    }

    @Override
    public final Bitmap obtain(int width, int height, Bitmap.Config config)
    {
        return this.bitmapPool.get(width, height, config);
    }
}
