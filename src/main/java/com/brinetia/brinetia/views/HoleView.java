/*
 * Fills itself with the theme's tutorialOverlay colour and, once setParameters has given a
 * rectangle, cuts a rounded transparent hole in it so the views beneath show through.
 */
package com.brinetia.brinetia.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.extensions.ContextKt;

public class HoleView extends View {
    private int mTutorialColor;
    private Paint mBackgroundPaint;
    private RectF rectHole;

    public HoleView(Context context) {
        super(context);
        init(context);
    }
    public HoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HoleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mTutorialColor = ContextKt.getAttrColor(context, R.attr.tutorialOverlay);
        // Needed so onDraw is called for this plain View.
        setWillNotDraw(false);
        // The hardware layer gives the view its own buffer, so the CLEAR paint erases overlay
        // pixels to transparent instead of drawing over the window.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mTutorialColor);
        if(rectHole != null) {

            // Corner radius is 10 px on both axes.
            canvas.drawRoundRect(rectHole, 10, 10, mBackgroundPaint);
        }
    }

    /**
     * y comes before x: setParameters(100, 20, 50, 30) gives left 20, top 100, right 70, bottom
     * 130. No invalidate is called, so the hole shows on the next redraw.
     */
    public void setParameters(int y, int x, int openingWidth, int openingHeight) {
        rectHole = new RectF(x, y, x + openingWidth, y + openingHeight);
    }
}
