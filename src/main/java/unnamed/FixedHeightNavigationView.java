/*
 * A navigation view that caps items at five and forwards its deprecated listener setters to the
 * newer item listeners. It also forces an exact height when the parent's height spec is not exact.
 */
package unnamed;

import android.view.View;

public class FixedHeightNavigationView extends com.google.android.material.navigation.h {
    @Override
    public int getMaxItemCount() {
        return 5;
    }

    @Deprecated
    public void setOnNavigationItemReselectedListener(ReselectedListener reselectedListener) {
        setOnItemReselectedListener(reselectedListener);
    }

    @Deprecated
    public void setOnNavigationItemSelectedListener(SelectedListener selectedListener) {
        setOnItemSelectedListener(selectedListener);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int suggestedMinimumHeight = getSuggestedMinimumHeight();
        // 1073741824 is MeasureSpec.EXACTLY. When the parent is not exact and a minimum height
        // exists, the height becomes exactly the smaller of the offered size and the minimum plus
        // vertical padding. For example, AT_MOST 200 with minimum 56 and padding 8 + 8 gives
        // EXACTLY 72.
        if (View.MeasureSpec.getMode(heightMeasureSpec) != 1073741824 && suggestedMinimumHeight > 0) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.min(View.MeasureSpec.getSize(heightMeasureSpec), suggestedMinimumHeight + getPaddingTop() + getPaddingBottom()), 1073741824);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Deprecated
    public interface ReselectedListener extends com.google.android.material.navigation.h.b {
    }

    @Deprecated
    public interface SelectedListener extends com.google.android.material.navigation.h.c {
    }

    public void setItemHorizontalTranslationEnabled(boolean enabled) {
        BottomMenuView menuView = (BottomMenuView) getMenuView();
        // The menu is touched only when the flag actually changes. The presenter call g(false)
        // then follows the menu update.
        if (menuView.itemHorizontalTranslationEnabled != enabled) {
            menuView.setItemHorizontalTranslationEnabled(enabled);
            getPresenter().g(false);
        }
    }
}
