/*
 * Lottie layer that paints a solid-colour rectangle of solidWidth by solidHeight. drawLayer maps
 * the rectangle's corners through the given matrix into a closed path. It fills the path with a
 * paint whose alpha combines the colour's own alpha, the transform's opacity and the parent alpha.
 * getBounds reports the same rectangle through boundsMatrix. A colour filter set through e with
 * the COLOR_FILTER property is applied to the paint on each draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.Layer;

public class SolidLayer extends BaseLayer {
    public final CompatPaint paint;
    /**
     * Scratch rectangle reused by every getBounds call.
     */
    public final RectF bounds;
    /**
     * Four corner x,y pairs, reused on every draw.
     */
    public final float[] points;
    public final Path path;
    public final Layer layer;
    /**
     * Stays null until e receives COLOR_FILTER with a non-null resolver, and becomes null again
     * when that resolver is null.
     */
    public ConstantKeyframeAnimation colorFilter;

    @Override
    public final void getBounds(final RectF rectF, final Matrix matrix, final boolean applyParents) {
        // The parent computes its bounds first; the solid rectangle then overwrites the result.
        super.getBounds(rectF, matrix, applyParents);
        this.bounds.set(0.0f, 0.0f, (float)this.layer.solidWidth, (float)this.layer.solidHeight);
        super.boundsMatrix.mapRect(this.bounds);
        rectF.set(this.bounds);
    }
    
    @Override
    public final void e(final ParamsResolver paramsResolver, final Object property) {
        super.e(paramsResolver, property);
        if (property == AnimationProperties.COLOR_FILTER) {
            if (paramsResolver != null) {
                this.colorFilter = new ConstantKeyframeAnimation<>(paramsResolver, null);
            }
            else {
                this.colorFilter = null;
            }
        }
    }
    
    @Override
    public final void drawLayer(final Canvas canvas, final Matrix matrix, final int parentAlpha) {
        int alpha;
        // A fully transparent colour draws nothing, before opacity or the filter are even looked
        // at.
        if ((alpha = Color.alpha(this.layer.solidColor)) == 0) {
            return;
        }
        final BaseKeyframeAnimation opacity = this.transform.opacity;
        // Opacity is a percentage from 0 to 100, and defaults to 100 when the transform has no
        // opacity animation.
        final int opacityValue = (opacity == null) ? 100 : ((Integer)opacity.getValue()).intValue();
        final float alphaFraction = alpha / 255.0f;
        // The three factors multiply and are scaled back to 0–255. For example, colour alpha 255,
        // opacity 50 and parent alpha 255 give 1 × 0.5 × 1 × 255 = 127.5, truncated to 127.
        alpha = (int)(alphaFraction * opacityValue / 100.0f * (parentAlpha / 255.0f) * 255.0f);
        this.paint.setAlpha(alpha);
        final ConstantKeyframeAnimation colorFilter = this.colorFilter;
        if (colorFilter != null) {
            this.paint.setColorFilter((ColorFilter)colorFilter.getValue());
        }
        // A zero combined alpha, for example when the parent alpha is 0, skips the path work,
        // although the paint's alpha has already been set.
        if (alpha > 0) {
            // Corners are stored in the order (0,0), (w,0), (w,h), (0,h), so the path runs around
            // the rectangle.
            final float[] points = this.points;
            points[0] = 0.0f;
            points[1] = 0.0f;
            final Layer layer = this.layer;
            final float width = layer.solidWidth;
            points[2] = width;
            points[3] = 0.0f;
            points[4] = width;
            final float height = layer.solidHeight;
            points[5] = height;
            points[6] = 0.0f;
            points[7] = height;
            // Mapping the corners instead of the canvas lets the rectangle be rotated or skewed by
            // the matrix; the path then returns to the first corner and closes.
            matrix.mapPoints(points);
            this.path.reset();
            this.path.moveTo(this.points[0], this.points[1]);
            this.path.lineTo(this.points[2], this.points[3]);
            this.path.lineTo(this.points[4], this.points[5]);
            this.path.lineTo(this.points[6], this.points[7]);
            this.path.lineTo(this.points[0], this.points[1]);
            this.path.close();
            canvas.drawPath(this.path, this.paint);
        }
    }
    
    public SolidLayer(final LottieDrawable lottieDrawable, final Layer layer) {
        super(lottieDrawable, layer);
        this.bounds = new RectF();
        this.paint = new CompatPaint();
        this.points = new float[8];
        this.path = new Path();
        this.layer = layer;
        // drawLayer recomputes the alpha on every draw, so this start value does not carry into
        // drawing.
        this.paint.setAlpha(0);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(layer.solidColor);
    }
}
