/*
 * Adds AppCompat image handling to one ImageView. loadAttributes reads image attributes once
 * during setup, setImageResourceId swaps the drawable by resource id, and applyImageTint reapplies
 * the stored tintList using the view's current drawable state.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewHelper {
  public final ImageView view;
  public TintValues tintList;

  public int imageResId = 0;

  public ImageViewHelper(ImageView imageView) {
    view = imageView;
  }

  public final void applyImageTint() {
    Drawable mDrawable = view.getDrawable();
    if (mDrawable != null) {
      androidx.appcompat.widget.DrawableUtils.a(mDrawable);
    }

    // Tinting is skipped when no tintList has been set or the view holds no drawable.
    if (mDrawable != null && tintList != null) {
      androidx.appcompat.widget.AppCompatDrawableManager.e(mDrawable, tintList, view.getDrawableState());
    }
  }

  public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
    int[] styleable = AppResources.Styleable.imageViewAttrs;
    androidx.appcompat.widget.TintTypedArray a =
        androidx.appcompat.widget.TintTypedArray.m(view.getContext(), attrs, styleable, defStyleAttr);
    androidx.core.view.ViewCompat.saveAttributeDataForStyleable(view, view.getContext(), styleable, attrs, a.getWrappedTypeArray(), defStyleAttr, 0);
    try {
      Drawable drawable = view.getDrawable();
      // Index 1 is only consulted when the view has no drawable yet, so a drawable set earlier
      // wins; the default of -1 means the attribute is absent.
      if (drawable == null) {
        int resourceId = a.i(1, -1);
        if (resourceId != -1) {
          drawable = AppCompatDrawables.getAppCompatDrawable(view.getContext(), resourceId);
          if (drawable != null) {
            view.setImageDrawable(drawable);
          }
        }
      }
      if (drawable != null) {
        androidx.appcompat.widget.DrawableUtils.a(drawable);
      }

      // Indexes 2 and 3 apply only when present, leaving the existing tint list and mode untouched
      // otherwise.
      if (a.l(2)) {
        androidx.core.widget.ImageViewCompat.setImageTintList(view, a.b(2));
      }
      if (a.l(3)) {
        androidx.core.widget.ImageViewCompat.setImageTintMode(view, androidx.appcompat.widget.DrawableUtils.parseTintMode(a.h(3, -1), null));
      }
    } finally {
      a.n();
    }
  }

  public final void setImageResourceId(int resId) {
    // A resId of 0 clears the image, and a non-zero id whose drawable loads as null also clears
    // it; either way the tint is reapplied afterwards.
    if (resId != 0) {
      Drawable d = AppCompatDrawables.getAppCompatDrawable(view.getContext(), resId);
      if (d != null) androidx.appcompat.widget.DrawableUtils.a(d);
      view.setImageDrawable(d);
    } else {
      view.setImageDrawable(null);
    }

    applyImageTint();
  }
}
