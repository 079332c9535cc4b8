/*
 * Sets font variation settings on a Paint by delegating to Paint.setFontVariationSettings.
 */
package unnamed;

import android.graphics.Paint;

public abstract class TextPaintUtils {
    public static void applyFontVariation(Paint paint, String variationSettings) {
        paint.setFontVariationSettings(variationSettings);
    }
}
