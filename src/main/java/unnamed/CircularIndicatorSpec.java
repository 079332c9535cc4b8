/*
 * Declares a circular progress indicator spec over a Material progressindicator base class typed
 * on AbstractComponent. It has pixel-sized size and inset accessors, a direction value, and a
 * track thickness override that calls the superclass setter first.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import androidx.annotation.Px;

public final class CircularIndicatorSpec extends com.google.android.material.progressindicator.a<AbstractComponent> {
    /**
     * Source retention means the annotation is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface IndicatorDirection {
    }

    public void setIndicatorSize(@Px int indicatorSize) {
        Math.max(indicatorSize, this.getTrackThickness() * 2);
        throw null;
    }

    @Override
    public void setTrackThickness(int trackThickness) {
        super.setTrackThickness(trackThickness);
        throw null;
    }

    public int getIndicatorDirection() {
        throw null;
    }

    @Px
    public int getIndicatorInset() {
        throw null;
    }

    @Px
    public int getIndicatorSize() {
        throw null;
    }

    public void setIndicatorDirection(int indicatorDirection) {
        throw null;
    }

    public void setIndicatorInset(@Px int indicatorInset) {
        throw null;
    }
}
