/*
 * A Paint subclass whose setAlpha clamps the value to 0 through 255; setTextLocales is overridden
 * to do nothing.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public class CompatPaint extends Paint {
    public CompatPaint() {
    }
    public CompatPaint(int flags) {
        super(flags);
    }
    public CompatPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }
    /**
     * Only this constructor also turns on anti-aliasing.
     */
    public CompatPaint(PorterDuff.Mode mode, int contentDensity) {
        super(ANTI_ALIAS_FLAG);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            alpha = Math.max(0, Math.min(255, alpha));
            super.setAlpha(alpha);
        }
        else {
            // Below Android R the alpha is written into the top byte of the current color rather
            // than passed to the platform setter.
            int color = getColor();
            alpha = Math.max(0, Math.min(255, alpha));
            // Example: color 0x80FF0000 with alpha 300 clamps to 255 and becomes 0xFFFF0000.
            color = color & 0xffffff | alpha << 24;
            setColor(color);
        }
    }

    @Override
    public final void setTextLocales(LocaleList locales) {

    }
}
