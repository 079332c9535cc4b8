package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class CircularIndicatorSpec extends com.google.android.material.progressindicator.a<AbstractComponent> {
    /**
     * SOURCE retention keeps this annotation for compile-time checks only; class files never carry
     * it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntConstantDef
    public @interface IndicatorDirection {
    }

    public void setIndicatorSize(@PixelSize int indicatorSize) {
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

    /**
     * Inset and size values are pixel measures, as the PixelSize annotation marks.
     */
    @PixelSize
    public int getIndicatorInset() {
        throw null;
    }

    @PixelSize
    public int getIndicatorSize() {
        throw null;
    }

    public void setIndicatorDirection(int indicatorDirection) {
        throw null;
    }

    public void setIndicatorInset(@PixelSize int indicatorInset) {
        throw null;
    }
}
