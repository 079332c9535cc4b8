/*
 * Extends the progress bar so that, in circular mode, a text label is drawn centred in the canvas
 * clip bounds over the ring. The constructor runs the parent constructor, then replaces the paint
 * and animator with new ones and gives the new paint the typeface from TypeFaceManager. Setters
 * and the animator range behave as in the parent, and linear mode draws the same line with no
 * text.
 */
package com.brinetia.shared.imageutils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.NonNull;

import com.brinetia.shared.fontviews.TypeFaceManager;

public class ProgressBarWithText extends ProgressBar {

    private int textColor;
    private int textSize;
    private String text = "";

    public ProgressBarWithText(Context c, int backColor, int topColor, boolean circular, float size, float strokeWidth, String text, int textColor, int textSize) {

        super(backColor, topColor, circular, size, strokeWidth);

        // The parent's paint is replaced here, so the typeface set at the end of the constructor
        // lands on the paint draw uses.
        paint = new Paint();
        this.backColor = backColor;
        this.topColor = topColor;
        this.circular = circular;
        this.size = size;

        this.strokeWidth = strokeWidth;
        this.backgroundRemoved = false;

        startingPercentage = 0;
        this.text = text;
        this.textColor = textColor;
        this.textSize = textSize;

        // Replaces the parent's animator; its range is 0 to 0 until a setter calls resetValues.
        progressFill = ValueAnimator.ofFloat(startingPercentage, finalPercentage);
        progressFill.setDuration(1000);
        progressFill.setRepeatCount(0);

        Typeface font = TypeFaceManager.INSTANCE.getFuturaDemiTypeface(c);
        paint.setTypeface(font);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);

        ScalableCanvas scalableCanvas = new ScalableCanvas(canvas, getScale());
        if (circular) {
            if (!backgroundRemoved) { //Don't draw if the background has been explicitly removed (drawing this under a background)
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor("#000000"));
                scalableCanvas.drawCircle(size, size, size, paint);
            }

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(backColor);

            RectF rectF = new RectF(0, 0, size*2, size*2);
            scalableCanvas.drawArc(rectF, 0, 360, false, paint);


            paint.setColor(topColor);
            scalableCanvas.drawArc(rectF, -90, incrementalPercentage * 360, false, paint);

            // Null or empty text skips the label.
            if (text != null && text.length() > 0) {
                paint.setColor(textColor);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(textSize);

                // Draw in the center of the view's clip bounds
                // (Allows for use of clip bounds to specify translation within the view)
                Rect clipBounds = new Rect();
                // The label goes on the raw canvas, not the ScalableCanvas, so its position and
                // size follow the clip bounds and are not scaled.
                canvas.getClipBounds(clipBounds);
                RectF textBounds = new RectF(clipBounds);
                // Calculate text length, using ascent and descent to include decenders
                textBounds.right =  paint.measureText(text, 0, text.length());
                textBounds.bottom =  paint.descent() - paint.ascent();
                textBounds.left += (clipBounds.width() - textBounds.right) / 2.0f;
                textBounds.top += (clipBounds.height() - textBounds.bottom) / 2.0f;

                // ascent is negative, so subtracting it puts the baseline below the box top; with
                // ascent -24 the baseline is at 35 + 24 = 59.
                canvas.drawText(text, textBounds.left, textBounds.top - paint.ascent(), paint);
            }
        }
        else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(backColor);

            scalableCanvas.drawLine(0, 0, size, 0, paint);


            paint.setColor(topColor);
            scalableCanvas.drawLine(0, 0, size * incrementalPercentage, 0, paint);
        }

    }
}
