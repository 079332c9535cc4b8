/*
 * Groups thin static wrappers around framework calls on Drawable, TypedArray, ObjectAnimator and
 * Resources, and each wrapper passes its arguments straight through. The @DoNotInline marks keep
 * every call inside its own small method instead of letting it be folded into callers, so the
 * platform call stays isolated in these nested classes.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import androidx.annotation.DoNotInline;

public final class DrawableCompatApi {

    public static class DrawableApi {
        @DoNotInline
        @NonNull
        public static Drawable createFromXmlInner(@NonNull Resources resources, @NonNull XmlPullParser xmlPullParser, @NonNull AttributeSet attributeSet, @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
            // Builds the drawable from the current XML element, and the theme, which may be null,
            // is applied while doing so.
            return Drawable.createFromXmlInner(resources, xmlPullParser, attributeSet, theme);
        }

        @DoNotInline
        public static int getChangingConfigurations(@NonNull TypedArray typedArray) {
            // Returns the bitmask of configuration changes that would alter the values resolved in
            // this TypedArray.
            return typedArray.getChangingConfigurations();
        }

        @DoNotInline
        public static void inflate(@NonNull Drawable drawable, @NonNull Resources resources, @NonNull XmlPullParser xmlPullParser, @NonNull AttributeSet attributeSet, @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
            // Fills an existing drawable from the XML element in place rather than creating a new
            // one.
            drawable.inflate(resources, xmlPullParser, attributeSet, theme);
        }
    }

    public static class ObjectAnimatorApi {
        @DoNotInline
        public static void setAutoCancel(@NonNull ObjectAnimator objectAnimator, boolean z) {
            // When true, starting this animator cancels any running animator on the same target
            // and properties.
            objectAnimator.setAutoCancel(z);
        }
    }

    public static class ResourcesApi {
        @DoNotInline
        public static void getValueForDensity(@NonNull Resources resources, int i, int i2, @NonNull TypedValue typedValue, boolean z) {
            // Resolves resource id i at density i2 into typedValue, and z decides whether
            // references are followed to their final value.
            resources.getValueForDensity(i, i2, typedValue, z);
        }
    }
}
