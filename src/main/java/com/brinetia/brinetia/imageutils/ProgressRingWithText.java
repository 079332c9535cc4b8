package com.brinetia.brinetia.imageutils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.extensions.ContextKt;
import com.brinetia.brinetia.fontviews.TypefaceManager;

//a progress ring with text on top
public class ProgressRingWithText extends ProgressRingDrawable {

    private String text; //contents for the text inside the ring
    private int textColor; //color int for the text inside the ring
    private int textSize; //text size for the text inside the ring

    /**
     * Note the argument order: trackColor goes to the superclass before radius and stroke width,
     * and topColor goes last.
     */
    public ProgressRingWithText(Context context, @AttrRes int topColor, @AttrRes int trackColor, float r, float sw, String text, int textColor, int textSize) {
        super(context, trackColor, r, sw, topColor);
        paint = new Paint();
        radius = r;
        strokeWidth = sw;
        backgroundRemoved = false;
        startingPercentage = 0;
        this.text = text;
        this.textColor = textColor;
        this.textSize = textSize;
        // ValueAnimator.ofFloat copies the start and end values when it is built, so
        // startingPercentage has to be set before this line.
        progressAnimator = ValueAnimator.ofFloat(startingPercentage, finalPercentage);
        progressAnimator.setDuration(1000);
        progressAnimator.setRepeatCount(0);

        paint.setTypeface(TypefaceManager.INSTANCE.getBoldTypeface(context));
    }

    @Override
    public void draw (@androidx.annotation.NonNull Canvas canvas) {
        paint.setAntiAlias(true); //Ensure no pixelation on the edges!
        paint.setStrokeWidth(strokeWidth); //Ensure that the stroke edge has enough wideness
        final ScalableCanvas scalableCanvas = new ScalableCanvas(canvas, getScale());

        //This will draw a black background circle
        if(!backgroundRemoved) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ContextKt.getAttrColor(context, R.attr.drawableBackgroundBlack));
            scalableCanvas.drawCircle(radius, radius, radius, paint);
        }
        //This will draw the track circle around the entire design
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(trackColor);
        // The oval spans 0 to 2*radius, so the ring is centred at (radius, radius), the same
        // centre as the background circle.
        RectF oval = new RectF(0, 0, radius * 2, radius * 2);
        scalableCanvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(topColor); //Set to primary color

        //Draw arc part of progress ring
        scalableCanvas.drawArc(oval, -90, incrementalPercentage * 360, false, paint);

        //Draw text
        //First check that there is text to draw
        if (text != null) {
            if (text.length() > 0) {
                //Text color and font specifics
                paint.setColor(textColor);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(textSize);

                //Find the center of the view
                Rect textClipping = new Rect();
                // The text goes on the raw canvas, not the scaled one, so it is centred within the
                // clip bounds at its own unscaled size.
                canvas.getClipBounds(textClipping);
                RectF textBound = new RectF(textClipping);
                //Accounting for size of elements in the view when finding bounds for the element
                textBound.right = paint.measureText(text, 0, text.length());
                textBound.bottom = paint.descent() - paint.ascent();
                textBound.left += (textClipping.width() - textBound.right) / 2.0f;
                textBound.top += (textClipping.height() - textBound.bottom) / 2.0f;

                //Draw the text to the canvas
                canvas.drawText(text, textBound.left, textBound.top - paint.ascent(), paint);
            }
        }
    }
}
