/*
 * Renderable that reports its bounds under a matrix and draws itself with a given matrix and
 * alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface PathDrawable extends Renderable {

    void updateBounds(RectF rect, Matrix matrix, boolean hasParentOutline);


    void drawWithMatrix(Canvas canvas, Matrix matrix, int colorAlpha);
}
