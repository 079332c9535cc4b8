/*
 * Animation layer that draws nothing and reports empty bounds. The bounds method still runs the
 * superclass logic first.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public class EmptyLayer extends com.airbnb.lottie.model.layer.a {
  public EmptyLayer(com.airbnb.lottie.n lottieDrawable, com.airbnb.lottie.model.layer.c layerModel) {
    super(lottieDrawable, layerModel);
  }

  @Override
  public final void a(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // The superclass call runs first, then its result is overwritten with a zero rectangle, so
    // callers receive empty bounds.
    super.a(outBounds, parentMatrix, applyParents);
    outBounds.set(0, 0, 0, 0);
  }

  @Override
  public final void l(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // NO-OP
  }
}
