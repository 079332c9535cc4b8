/*
 * Maps a view's bounds into the coordinates of an ancestor ViewGroup. concatParentMatrix climbs
 * the parent chain and builds one matrix from each level's offset, scroll and transform.
 * mapRectToGroup applies that matrix to a rectangle in place. The scratch Matrix and RectF are
 * cached per thread, so repeated calls on one thread reuse them.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewBoundsUtil {

    /**
     * Created on first use in mapRectToGroup and reused afterwards. Being per thread, each thread
     * gets its own instance.
     */
    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
    public static final ThreadLocal<RectF> rectFCache = new ThreadLocal<>();

    public static void getDescendantRect(ViewGroup descendantContainer, View view, Rect outRect) {
        // Starts from the view's own local bounds, (0,0) to (width,height).
        outRect.set(0, 0, view.getWidth(), view.getHeight());
        mapRectToGroup(descendantContainer, view, outRect);
    }

    public static void concatParentMatrix(ViewParent descendantContainer, View view, Matrix inMat) {
        final ViewParent viewInGroup = view.getParent();
        // Recursion stops at descendantContainer or at a parent that is not a View. Every step
        // pre-multiplies, so a point first gets the view's own matrix, then its left/top offset,
        // then the parent's scroll, then the parent's chain.
        if (viewInGroup instanceof View && viewInGroup != descendantContainer) {
            final View vp = (View) viewInGroup;
            concatParentMatrix(descendantContainer, vp, inMat);
            inMat.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }
        // Example: a view at left 10, top 20, inside a parent scrolled by 5 vertically, maps its
        // origin to (10, 15) in the parent's space.
        inMat.preTranslate(view.getLeft(), view.getTop());
        // Untransformed views skip the extra matrix multiplication.
        if (!view.getMatrix().isIdentity()) {
            inMat.preConcat(view.getMatrix());
        }
    }

    public static void mapRectToGroup(ViewGroup descendantContainer, View view, Rect rect) {
        Matrix tempMatrix = matrixCache.get();
        if (tempMatrix == null) {
            tempMatrix = new Matrix();
            matrixCache.set(tempMatrix);
        } else {
            // Clears the previous call's transform before the chain is rebuilt, since preTranslate
            // and preConcat would otherwise build on it.
            tempMatrix.reset();
        }

        concatParentMatrix(descendantContainer, view, tempMatrix);
        RectF tempRect = rectFCache.get();
        if (tempRect == null) {
            tempRect = new RectF();
            rectFCache.set(tempRect);
        }
        // set overwrites all four sides, so the cached RectF needs no reset.
        tempRect.set(rect);
        tempMatrix.mapRect(tempRect);
        // Adding 0.5 and then casting rounds non-negative coordinates to nearest, so 10.6 becomes
        // 11. The cast truncates toward zero, so -2.7 becomes -2.
        rect.set(
                (int) (tempRect.left + 0.5f),
                (int) (tempRect.top + 0.5f),
                (int) (tempRect.right + 0.5f),
                (int) (tempRect.bottom + 0.5f)
        );
    }

}
