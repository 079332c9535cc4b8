/*
 * Shows a loaded resource in an ImageView through the abstract showResource and keeps any
 * animation it carries in step with lifecycle callbacks. In g, the resource goes to showResource
 * unless the transition's a call accepts it, and either way an Animatable resource is stored and
 * started. The c, e and f callbacks clear the shown resource, drop the stored animatable and set
 * the given drawable, with c stopping the animation first.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class AnimatedImageViewTarget<Z> extends com.bumptech.glide.request.target.g<ImageView, Z>
    implements com.bumptech.glide.request.transition.d.a {
	
  /**
   * Stored by g only for Animatable resources; while it is null, onStart and onStop do nothing.
   */
  public Animatable animatable;
  
  public AnimatedImageViewTarget(ImageView view) {
    super(view);
  }
  
  @Override
  public final Drawable b() {
    return ((ImageView)this.a).getDrawable();
  }

  @Override
  public final void c(Drawable drawable) {
    super.c(drawable);
    Animatable current = this.animatable;
    if (current != null) {
      current.stop();
    }

    this.showResource(null);
    this.animatable = null;
    this.d(drawable);
  }
  
  @Override
  public final void d(Drawable drawable) {
    ((ImageView)this.a).setImageDrawable(drawable);
  }

  @Override
  public final void e(Drawable drawable) {
    this.showResource(null);
    this.animatable = null;
    this.d(drawable);
  }

  @Override
  public final void f(Drawable drawable) {
    this.showResource(null);
    this.animatable = null;
    this.d(drawable);
  }

  @Override
  public final void g(Object obj, com.bumptech.glide.request.transition.d transition) {
    // A true result from the transition means it handled display, so showResource is skipped.
    if (transition == null || !transition.a(obj, this)) {
      this.showResource(obj);
      if (obj instanceof Animatable) {
        this.animatable = (Animatable) obj;
        this.animatable.start();
        return;
      }
      this.animatable = null;
      return;
    }
    if (obj instanceof Animatable) {
      this.animatable = (Animatable) obj;
      this.animatable.start();
      return;
    }
    this.animatable = null;
  }
  
  @Override
  public final void onStart() {
    Animatable animatable = this.animatable;
    if (animatable != null) {
      animatable.start();
    }
  }
  
  @Override
  public final void onStop() {
    Animatable animatable = this.animatable;
    if (animatable != null) {
      animatable.stop();
    }
  }
  
  public abstract void showResource(Object resource);
}
