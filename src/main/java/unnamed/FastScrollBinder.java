/*
 * Abstract base that binds a FastScroller to two PlaybackCallbacks holders. Subclasses supply the
 * layout, the views and the primary holder. The scroller field must be assigned before getContext
 * runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.FastScroller;

public abstract class FastScrollBinder {

  public FastScroller scroller;

  public PlaybackCallbacks secondaryHolder;
  public PlaybackCallbacks primaryHolder;

  public abstract int getLayoutId();

  public final Context getContext() {
    return scroller.getContext();
  }

  public abstract FastScrollAnimator createPrimaryHolder();

  public abstract View createView(ViewGroup parent);

  public abstract View getHeaderView();
  public abstract TextView getTitleView();

  public abstract void release();

  /**
   * Creates the primary holder once through createPrimaryHolder, then returns that cached instance
   * on every later call.
   */
  public final PlaybackCallbacks getPrimaryHolder() {
    if (primaryHolder == null) {
      primaryHolder = createPrimaryHolder();
    }
    return primaryHolder;
  }

  /**
   * When no holder is set, this calls release() and returns null, because nothing here creates
   * one.
   */
  public final PlaybackCallbacks getSecondaryHolder() {
    if (secondaryHolder == null) {
      release();
      secondaryHolder = null;
    }
    return secondaryHolder;
  }
}
