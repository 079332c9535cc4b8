/*
 * Bitmap and image-view helpers built on Android graphics and Universal Image Loader.
 * getCircularBitmap masks a bitmap to a circle; the option builders give load settings;
 * insertBlurryFit loads every URL, waits until each load has reported, then picks the image whose
 * width/height ratio is closest to a target and shows it, blurred, or hands it to a listener. The
 * insertBestFit overloads delegate to it with blur and dim off. setCircles fills a LinearLayout
 * with circle drawables showing a fractional progress.
 */
package com.brinetia.shared.imageutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brinetia.shared.R;
import com.brinetia.shared.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

import jp.wasabeef.blurry.Blurry;

import org.apache.commons.lang3.math.NumberUtils;

public class ImageHelper {

    /**
     * Output is a square with the shorter side; the circle is drawn first so that the SRC_IN draw
     * keeps bitmap pixels only where the circle is opaque. Null input returns null.
     */
    @Nullable
    public static Bitmap getCircularBitmap(Bitmap bitmap) {
        int size;
        int size2;
        final Bitmap output;
        if (bitmap == null) {
            return null;
        }

        if (bitmap.getWidth() > bitmap.getHeight()) {
            size = bitmap.getHeight();
            size2 = bitmap.getHeight();
        } else {
            size = bitmap.getWidth();
            size2 = bitmap.getWidth();
        }

        output = Bitmap.createBitmap(size, size2, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        // With SRC_IN only this colour's alpha counts; its RGB never reaches the output.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final float radius;
        if (bitmap.getWidth() > bitmap.getHeight()) {
            // Integer division before the float assignment: a 101-pixel side gives radius 50.
            radius = bitmap.getHeight() / 2;
        } else {
            radius = bitmap.getWidth() / 2;
        }

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination are the whole bitmap at the origin, so anything past the square
        // is cut off by the output's bounds: the kept square is the top-left one, not the centre.
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Disk cache only, exact scaling, RGB_565 (no alpha, two bytes per pixel) and the view cleared
     * before loading.
     */
    public static DisplayImageOptions getDefaultImageOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
    }

    /**
     * Like the defaults but also cached in memory and without exact scaling.
     */
    public static DisplayImageOptions getImageOptionsForAvatar() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
    }

    public static void insertBestFit(final ImageView view, List<String> urls, final float
            targetRatio, final int maxTies) {
        insertBlurryFit(view.getContext(), view, urls, targetRatio, maxTies, false, false, null);
    }

    /**
     * Because a listener is passed, the chosen bitmap goes to it and the view is not set.
     */
    public static void insertBestFitAsync(final ImageView view, List<String> urls, final float
            targetRatio, final int maxTies, final ImageLoadingListener listener) {
        insertBlurryFit(view.getContext(), view, urls, targetRatio, maxTies, false, false,
                listener);
    }

    /**
     * All listeners write into the same three arrays by index. With an empty list nothing is
     * loaded and the listener is never called.
     */
    public static void insertBlurryFit(final Context context, final ImageView view, @NonNull
            List<String> urls, final float targetRatio, final int maxTies, final boolean blur,
                                       final boolean dim, final @Nullable ImageLoadingListener
                                               listener) {

        // A width of 0 (the array default) marks a load that has not reported yet.
        final float[] widths = new float[urls.size()];
        final float[] heights = new float[urls.size()];

        final Bitmap[] bitmaps = new Bitmap[urls.size()];

        DisplayImageOptions options = getDefaultImageOptions();

        for (int i = 0; i < urls.size(); i++) {
            final float[] widthsCopy = widths;
            final float[] heightsCopy = heights;
            final Bitmap[] bitmapsCopy = bitmaps;
            final int index = i;
            ImageLoader.getInstance().loadImage(urls.get(i), options, new SimpleImageLoadingListener
                    () {

                @Override
                public void onLoadingFailed(String imageUri, View v, FailReason failReason) {
                    // Failures and cancellations go through the same completion path with a null
                    // bitmap, so one bad URL does not stall the choice.
                    onLoadingComplete(imageUri, v, null);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View v) {
                    onLoadingComplete(imageUri, v, null);
                }

                @Override
                public void onLoadingComplete(String imageUri, View v, Bitmap bitmap) {
                    // A failed or cancelled load is marked with width -1 so the choice still runs.
                    widthsCopy[index] = bitmap == null ? -1 : bitmap.getWidth();
                    // Height 1 for a failed load keeps its ratio at -1 instead of dividing by
                    // zero.
                    heightsCopy[index] = bitmap == null ? 1 : bitmap.getHeight();
                    bitmapsCopy[index] = bitmap;

                    // Return if any image width is 0 (which means the image is not loaded)
                    for (float cWidth : widthsCopy) {
                        if (cWidth == 0) { return; }
                    }

                    float[] ratios = new float[widthsCopy.length];

                    for (int a = 0; a < widthsCopy.length; a++) {
                        ratios[a] = widthsCopy[a] / heightsCopy[a];
                    }

                    // Starting bestScore at targetRatio means a candidate must be closer than that
                    // to win; if none is, index 0 (or else the first loaded image) is used.
                    float bestScore = targetRatio;
                    int bestIndex = 0;
                    int numEqualTies = 0;

                    for (int i = 0; i < ratios.length; i++) {
                        if (bitmapsCopy[i] == null) { continue; }
                        // Score is the distance from the target: target 1.5 with ratios 1.0 and
                        // 1.4 scores 0.5 then 0.1, so index 1 wins. Failed loads are skipped.
                        float nScore = Math.abs(targetRatio - ratios[i]);
                        if (nScore < bestScore || (nScore == bestScore && widthsCopy[i] >
                                widthsCopy[bestIndex])) {
                            bestScore = nScore;
                            bestIndex = i;
                            numEqualTies = 0;
                        } else if (numEqualTies < maxTies && nScore == bestScore && widthsCopy[i]
                                == widthsCopy[bestIndex]) {
                            bestIndex = i;
                            numEqualTies++;
                        }
                    }

                    // If no loaded image beat the starting score and index 0 failed, the first
                    // loaded image is used.
                    if (bitmapsCopy[bestIndex] == null) {
                        for (int b = 0; b < bitmapsCopy.length; b++) {
                            if (bitmapsCopy[b] != null) { bestIndex = b; break; }
                        }
                    }

                    // Every load failed: the listener gets a failure with an empty URI and no
                    // view.
                    if (bitmapsCopy[bestIndex] == null) {
                        if (listener != null) {
                            listener.onLoadingFailed("", null, new FailReason(FailReason.FailType
                                    .UNKNOWN, null));
                        }
                        return;
                    }

                    // Blur writes into the view whatever the listener; otherwise the bitmap goes
                    // to the view when there is no listener, or only to the listener.
                    if (blur) {
                        Blurry.with(context).radius(10).from(bitmapsCopy[bestIndex]).into(view);
                    } else if (listener == null) {
                        view.setImageBitmap(bitmapsCopy[bestIndex]);
                    } else {
                        listener.onLoadingComplete("", null, bitmapsCopy[bestIndex]);
                    }

                    // Dimming applies to the view in every branch that reaches here, even when the
                    // bitmap went to the listener.
                    if (dim) {
                        view.setAlpha(0.5f);
                    }
                }
            });
        }
    }

    /**
     * Null drawables, null bitmaps and bitmaps already recycled are passed over.
     */
    public static void recycleBitmap(BitmapDrawable bmpDrawable) {
        if (bmpDrawable != null) {
            Bitmap bmp = bmpDrawable.getBitmap();
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
    }

    /**
     * Uses the small drawables.
     */
    public static void setCircles(@NonNull Context context, LinearLayout loaderLayout, double progress, int
            badgeNeeded, boolean isDark) {
        setCircles(context, loaderLayout, progress, badgeNeeded, isDark, false);
    }

    /**
     * Clears the layout and adds at least four image views: the count is the largest of progress,
     * badgeNeeded and 4. Each view gets end padding from ScreenUtils.getPixels(context, 2). isDark
     * picks green over gray for full and half circles; empty ones are always the gray outline.
     */
    public static void setCircles(@NonNull Context context, LinearLayout loaderLayout, double progress, int
            badgeNeeded, boolean isDark, boolean large) {
        loaderLayout.removeAllViews();
        // The bound is a double compared with j, so progress 5.5 gives views 0 to 5.
        for (int j = 0; j < NumberUtils.max(progress, badgeNeeded,
                4.0); j++) {
            ImageView imageView = new ImageView(context);
            loaderLayout.addView(imageView);
            imageView.setPaddingRelative(0, 0, ScreenUtils.getPixels(context, 2), 0);
            // Progress 2.5 with badgeNeeded 3 gives four views: 0 and 1 full, 2 half (2.5 > 2), 3
            // outline. Any fraction gives a half circle here.
            if (progress >= j + 1) { // Check completely filled circle
                if (large) {
                    imageView.setImageResource(isDark ? R.drawable.circle_green_large : R.drawable
                            .circle_gray_large);
                } else {
                    imageView.setImageResource(isDark ? R.drawable.circle_green : R.drawable
                            .circle_gray);
                }
            } else if (progress > j) {
                // Half filled circle
                if (large) {
                    imageView.setImageResource(isDark ? R.drawable.circle_half_green_large : R
                            .drawable.circle_half_gray_large);
                } else {
                    imageView.setImageResource(isDark ? R.drawable.circle_half_green : R.drawable
                            .circle_half_gray);
                }
            } else {
                if (large) {
                    imageView.setImageResource(R.drawable.circle_outline_gray_large);
                } else {
                    imageView.setImageResource(R.drawable.circle_outline_gray);
                }
            }
        }
    }
}
