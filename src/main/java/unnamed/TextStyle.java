/*
 * Immutable text style holding foreground and background colours, outline width, shadow radius,
 * decoration flags and a typeface, with a DEFAULT of white text on black.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class TextStyle {
	/**
	 * Source-retention type-use annotation, so it is not kept at runtime.
	 */
	@Documented
	@Retention(RetentionPolicy.SOURCE)
	@Target({ElementType.TYPE_USE})
	public @interface StyleSource {
	}

	public final int backgroundColor;
	public final int decorationFlags;
	public final int foregroundColor;
	public final int outlineWidth;
	public final int shadowRadius;
	public final Typeface typeface;

	/**
	 * Parameter order differs from the field declaration order; callers must pass the foreground
	 * before the background.
	 */
	public TextStyle(int foregroundColor, int backgroundColor, int outlineWidth, int shadowRadius, int decorationFlags, Typeface typeface) {
		this.foregroundColor = foregroundColor;
		this.backgroundColor = backgroundColor;
		this.outlineWidth = outlineWidth;
		this.shadowRadius = shadowRadius;
		this.decorationFlags = decorationFlags;
		this.typeface = typeface;
	}

	static {
		// Arguments follow constructor order, so white is the foreground, black the background,
		// with zero outline and shadow, -1 flags and no typeface.
		DEFAULT = new TextStyle(Color.WHITE, Color.BLACK, 0, 0, -1, null);
	}

	public static final TextStyle DEFAULT;
}
