package com.brinetia.brinetia.imageutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.brinetia.brinetia.utils.ScreenUtils;

import java.util.ArrayList;

/**
 * Draws a five-star rating row. The rating becomes full stars, at most one half star, and outlined
 * empty stars.
 */
public class StarCount extends Drawable {

    private float rating;
    private float density;
    private Paint paint;
    private int outlineColor;
    private int starColor;
    private float size = 0.0f;
    private static final float starFatness = 0.5f;
    /**
     * Stars sit size*2.7 apart and each is 2*size wide, so the gap between stars is 0.7*size.
     */
    private static final float starSpacing = 2.7f;

    public StarCount(Context context, @ColorInt int outline, @ColorInt int starcolor, float size) {
        density = ScreenUtils.getDensity(context);
        paint = new Paint();
        outlineColor = outline;
        starColor = starcolor;
        // size is the outer star radius in pixels once density is applied.
        this.size = size * density;
    }

    @Override
    public void draw(@androidx.annotation.NonNull Canvas canvas) {
        paint.setAntiAlias(true); //Ensure no pixelation on the edges!
        paint.setStrokeWidth(density); //Ensure that the stroke edge has enough wideness

        final ArrayList<Path> starOutlines = new ArrayList<>();
        for (int i = 0; i < 5; i ++) {
            //calculate offset for each star
            float offset = size * i * starSpacing;
            Path path = new Path();
            //Initialize the path
            path.moveTo(size + offset, 0);
            for (int j = 0; j < 5; j ++) {
                //polar equation for each inner point of the star
                float r2 = size * starFatness;
                // Inner points sit at half radius, at 90 + 36*(2j+1) degrees: 126, 198, 270 and so
                // on.
                double t2 = (double) (j * 2 + 1) * 2 * Math.PI / 10 + 0.5 * Math.PI;
                float x2 = r2 * (float) Math.cos(t2) + offset;
                float y2 = r2 * (float) Math.sin(t2);
                path.lineTo(x2 + size, -y2 + size);

                //polar equation for each outer point of the star
                if (j < 4) {
                    float r1 = size;
                    double t1 = (double) (j + 1) * 2 * Math.PI / 5 + 0.5 * Math.PI;
                    float x1 = r1 * (float) Math.cos(t1) + offset;
                    float y1 = r1 * (float) Math.sin(t1);
                    path.lineTo(x1 + size, -y1 + size);
                }
            }
            path.close();
            starOutlines.add(path);
        }

        //determine the number of whole stars, the rating might look like 4.2 and we'll only draw 4 full stars
        int fullStars = (int) rating;
        //we include an extra star if rating is at least 4.75, so that 4.95 would appear as 5.0 stars
        if (rating - (int) rating >= 0.75f) fullStars ++;

        //will we draw an "almost full" star? (it's drawn as an outline and filled half way (left side))
        boolean halfStar = false;
        if ((rating - (int) rating) > 0.25f && (rating - (int) rating) < 0.75f) halfStar = true;

        //draw empty stars
        int startIndex = fullStars;
        if (halfStar) startIndex ++;
        // i stays below 5 because setRating clamps to 5 and only a fraction under 0.75 adds a half
        // star.
        for (int i = startIndex; i < 5; i ++) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(outlineColor);
            //draw each star
            if (starOutlines.get(i) != null) canvas.drawPath(starOutlines.get(i), paint);
        }

        //draw the filled stars
        for (int i = 0; i < fullStars; i++) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(starColor);
            //draw each star
            if (starOutlines.get(i) != null) canvas.drawPath(starOutlines.get(i), paint);
        }

        //draw the half full star
        if (halfStar) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(outlineColor);
            //calculate offset for each star
            float offset = size * (int)rating * starSpacing;
            Path path = new Path();
            final int points = 3;
            // The outline starts at the bottom inner point, at y = 1.5*size. It runs up the right
            // side to the top point and is left open.
            path.moveTo(size + offset, size * 1.5f);
            for (int j = 0; j < points; j ++) {
                //polar equation for each outer point of the star
                float r2 = size;
                double t2 = (double) (j * 2 + 1) * 2 * Math.PI / 10 - 0.5 * Math.PI;
                float x2 = r2 * (float) Math.cos(t2) + offset;
                float y2 = r2 * (float) Math.sin(t2);
                path.lineTo(x2 + size, -y2 + size);

                //polar equation for each inner point of the star
                if (j < points - 1) {
                    float r1 = size * starFatness;
                    double t1 = (double) (j + 1) * 2 * Math.PI / 5 - 0.5 * Math.PI;
                    float x1 = r1 * (float) Math.cos(t1) + offset;
                    float y1 = r1 * (float) Math.sin(t1);
                    path.lineTo(x1 + size, -y1 + size);
                }
            }
            canvas.drawPath(path, paint); //this draws the outline to the half star
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(starColor);
            path = new Path();
            // The fill traces the left side from the top point to the bottom inner point. Filling
            // closes the path implicitly.
            path.moveTo(size + offset, 0); //start at the top point of the star
            for (int j = 0; j < points; j ++) {
                //polar equation for each inner point of the star
                float r1 = size * starFatness;
                double t1 = (double) (j * 2 + 1) * 2 * Math.PI / 10 + 0.5 * Math.PI;
                float x1 = r1 * (float) Math.cos(t1) + offset;
                float y1 = r1 * (float) Math.sin(t1);
                path.lineTo(x1 + size, -y1 + size);

                //polar equation for each outer point of the star
                if (j < points - 1) {
                    float r2 = size;
                    double t2 = (double) (j + 1) * 2 * Math.PI / 5 + 0.5 * Math.PI;
                    float x2 = r2 * (float) Math.cos(t2) + offset;
                    float y2 = r2 * (float) Math.sin(t2);
                    path.lineTo(x2 + size, -y2 + size);
                }
            }
            canvas.drawPath(path, paint); //this fills in the left side of the half star
        }
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Clamping to 0..5 keeps every star index within the five paths. Returns this so calls can be
     * chained.
     */
    public StarCount setRating(float rating) {
        this.rating = rating;
        if (this.rating > 5f) this.rating = 5f;
        if (this.rating < 0f) this.rating = 0f;
        return this;
    }
}
