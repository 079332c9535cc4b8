/*
 * Draws a row of five five-pointed stars showing a rating from 0 to 5, filling whole stars and
 * drawing half a star for fractions between a quarter and three quarters. setRating clamps the
 * value, and draw rebuilds every star path from size, which the constructor converts to pixels by
 * screen density. Unfilled stars are stroked in the outline colour, filled ones are filled and
 * stroked in the star colour, and a half star is a stroked right half beside a filled left half.
 */
package com.brinetia.shared.imageutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.brinetia.shared.utils.ScreenUtils;

import java.util.ArrayList;

public class StarCount extends Drawable {

    private float size;
    private float rating;
    private int outlineColor;
    private int starColor;

    /**
     * Distance between star centres in multiples of size; each star is 2 * size wide, leaving 0.7
     * * size between stars.
     */
    private static final float starSpacing = 2.7f;
    /**
     * Ratio of the inner vertex radius to the outer radius.
     */
    private static final float starFatness = 0.5f;
    private float density;
    private Paint paint;

    public StarCount(Context context, int outlineColor, int starColor, float starSize) {
        density = ScreenUtils.getDensity(context);

        paint = new Paint();

        this.outlineColor = outlineColor;
        this.starColor = starColor;
        size = starSize * density;
    }

    //Create a drawable of 5 possible stars, with filled in stars representing the selected rating
    @Override
    public void draw(@NonNull Canvas canvas) {
        paint.setAntiAlias(true);
        // A stroke one density unit wide, that is one dp.
        paint.setStrokeWidth(density);

        float offset;
        double angle;

        // Define stars
        ArrayList<Path> path = new ArrayList<>();
        Path path1;

        for (int c = 0; c < 5; c++) {
            // Each star is centred at (offset + size, size) with outer radius size; with size 10,
            // star 2 is centred at x = 10 * 2 * 2.7 + 10 = 64.
            offset = (size * c) * starSpacing;

            path1 = new Path();
            // Starts at the top outer point, then alternates inner points at 36, 108, ... degrees
            // counterclockwise from the top with outer points every 72 degrees; the fifth outer
            // point is the start, which close() rejoins.
            path1.moveTo((size + offset), 0);
            for (int d = 0; d < 5; d++) {
                angle = ((double) (d * 2 + 1) * (Math.PI * 2) / 10) + (Math.PI / 2);
                path1.lineTo(starFatness * size * (float) Math.cos(angle) + offset + size, -starFatness * size * (float) Math.sin(angle) + size);
                if (d < 4) {
                    angle = ((double) (d + 1) * (Math.PI * 2) / 5) + (Math.PI / 2);
                    path1.lineTo(size * (float) Math.cos(angle) + offset + size, -size * (float) Math.sin(angle) + size);
                }
            }
            path1.close();
            path.add(path1);
        }

        // A fractional part of 0.75 or more counts as a full star, more than 0.25 and under 0.75
        // gives a half star, and 0.25 or less is dropped. For 3.8, ratingFloor becomes 4 with no
        // half star.
        int ratingFloor = (int) rating;
        ratingFloor = (rating - ratingFloor >= .75f) ? ratingFloor+1 : ratingFloor;
        boolean halfStar = (rating - (int) rating > .25f && rating - (int) rating < .75f);

        // The half star's slot is left out of the outline loop: for 2.5, stars 3 and 4 are
        // outlined, 0 and 1 filled, and star 2 is drawn by the half-star block.
        int startPoint = (halfStar) ? ratingFloor + 1 : ratingFloor;

        for (int i = startPoint; i < 5; i++) { //Draw the outlined stars... the unfilled ones
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(outlineColor);

            if (path.get(i) != null) {
                canvas.drawPath(path.get(i), paint);
            }
        }

        for (int i = 0; i < ratingFloor; i++) { //Draw the filled stars
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(starColor);

            if (path.get(i) != null) {
                canvas.drawPath(path.get(i), paint);
            }
        }


        //Deal with half star
        if (halfStar) {
            //Draw the outlined right side
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(outlineColor);

            // When halfStar is true no round-up happened, so (int) rating equals ratingFloor.
            offset = (size * (int) rating) * starSpacing;

            path1 = new Path();
            // Starts at the bottom inner point, 0.5 * size below the centre, and traces the right
            // half through outer points at -54, 18 and 90 degrees; the path stays open so only
            // those edges are stroked.
            path1.moveTo((size + offset), size * 1.5f);
            for (int d = 0; d < 3; d++) {
                angle = ((double) (d * 2 + 1) * (Math.PI * 2) / 10) - (Math.PI / 2);
                path1.lineTo(size * (float) Math.cos(angle) + offset + size, -size * (float) Math.sin(angle) + size);
                if (d < 2) {
                    angle = ((double) (d + 1) * (Math.PI * 2) / 5) - (Math.PI / 2);
                    path1.lineTo(starFatness * size * (float) Math.cos(angle) + offset + size, -starFatness * size * (float) Math.sin(angle) + size);
                }
            }
            canvas.drawPath(path1, paint);

            //Define and add filled left side
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(starColor);

            path1 = new Path();
            // Mirrors the right half: from the top outer point through outer points at 162 and 234
            // degrees to the bottom inner point at 270; filling closes it along the vertical
            // centre line.
            path1.moveTo((size + offset), 0);
            for (int d = 0; d < 3; d++) {
                angle = ((double) (d * 2 + 1) * (Math.PI * 2) / 10) + (Math.PI / 2);
                path1.lineTo(starFatness * size * (float) Math.cos(angle) + offset + size, -starFatness * size * (float) Math.sin(angle) + size);
                if (d < 2) {
                    angle = ((double) (d + 1) * (Math.PI * 2) / 5) + (Math.PI / 2);
                    path1.lineTo(size * (float) Math.cos(angle) + offset + size, -size * (float) Math.sin(angle) + size);
                }
            }
            canvas.drawPath(path1, paint);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    //Set the rating between 0-5 Don't allow ratings greater than 5 or less than 0
    public StarCount setRating(float rating) {
        // Pinning to 0..5 also keeps draw's star indices within the five paths.
        this.rating = rating;
        if (this.rating > 5) {
            this.rating = 5;
        }

        if (this.rating < 0) {
            this.rating = 0;
        }

        return this;
    }
}
