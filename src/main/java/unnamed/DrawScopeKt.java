/*
 * Static helpers that fill in omitted arguments before forwarding to the matching DrawScope
 * method. Each tests its own bits of the defaults mask and, for each set bit, substitutes a fixed
 * value: a zero origin, the scope size minus the origin, alpha 1.0, Fill, a null colour filter, or
 * blend value 3 in place of 0. Bit positions differ between overloads, so callers must use the
 * layout of the one they call.
 */
package unnamed;

/**
 * Drawing helpers for {@link DrawScope}. Each set bit of the last argument makes the matching
 * argument fall back to its default value.
 */
public abstract class DrawScopeKt {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        int defaultBlendMode = DrawScope.DEFAULT_BLEND_MODE;
    }

    /**
     * Bits: 0x10 topLeft, 0x20 size, 0x40 alpha, 0x80 style, 0x200 blend. topLeft is reset before
     * the size is derived, so setting both 0x10 and 0x20 draws over the whole scope.
     */
    public static void drawArc(DrawScope scope, long color, float startAngle, float sweepAngle, long topLeft, long size,
            float alpha, DrawStyle style, int defaults) {
        if ((defaults & 0x10) != 0) {
            topLeft = Offset.ZERO;
        }
        scope.drawArc(color, startAngle, sweepAngle, topLeft,
                (defaults & 0x20) != 0 ? offsetSize(scope.getSize(), topLeft) : size,
                (defaults & 0x40) != 0 ? 1.0F : alpha, (defaults & 0x80) != 0 ? Fill.INSTANCE : style, null,
                (defaults & 0x200) != 0 ? 3 : 0);
    }

    /**
     * Bit 2 sets the radius to half the scope's smaller side, e.g. 50 for a 200 by 100 scope; bit
     * 4 centres on the scope; 0x10 forces Fill; 0x40 sets blend value 3.
     */
    public static void drawCircle(DrawScope scope, long color, float radius, long center, DrawStyle style,
            int defaults) {
        scope.drawCircle(color, (defaults & 2) != 0 ? Size.minDimension(scope.getSize()) / 2.0F : radius,
                (defaults & 4) != 0 ? scope.getCenter() : center, (defaults & 8) != 0 ? 1.0F : 0.0F,
                (defaults & 0x10) != 0 ? Fill.INSTANCE : style, null, (defaults & 0x40) != 0 ? 3 : 0);
    }

    /**
     * Bit 2 zeroes the source offset and bit 4 takes the source size from the image; 0x10 copies
     * that source size to the destination, so bits 4 and 0x10 together draw the image at its
     * natural pixel size. 0x80 drops the colour filter and 0x200 forces filter quality 1.
     */
    public static void drawImage(DrawScope scope, ImageBitmap image, long srcOffset, long srcSize, long dstSize,
            float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter, int filterQuality, int defaults) {
        long offset = (defaults & 2) != 0 ? IntOffset.ZERO : srcOffset;
        if ((defaults & 4) != 0) {
            srcSize = IntSize.of(image.getWidth(), image.getHeight());
        }
        scope.drawImage(image, offset, srcSize, (defaults & 8) != 0 ? IntOffset.ZERO : 0L,
                (defaults & 0x10) != 0 ? srcSize : dstSize, (defaults & 0x20) != 0 ? 1.0F : alpha,
                (defaults & 0x40) != 0 ? Fill.INSTANCE : null, (defaults & 0x80) != 0 ? null : colorFilter,
                (defaults & 0x100) != 0 ? 3 : 0, (defaults & 0x200) != 0 ? 1 : filterQuality);
    }

    /**
     * Draws the whole image at the origin with alpha 1.0, Fill and blend value 3.
     */
    public static void drawImage(DrawScope scope, ImageBitmap image, androidx.compose.ui.graphics.ColorFilter colorFilter) {
        scope.drawImage(image, Offset.ZERO, 1.0F, Fill.INSTANCE, colorFilter, 3);
    }

    /**
     * Bits: 4 alpha, 8 style, 0x20 blend; the colour overload below uses the same layout.
     */
    public static void drawPath(DrawScope scope, Path path, Brush brush, float alpha, PaintStyle style, int defaults) {
        scope.drawPath(path, brush, (defaults & 4) != 0 ? 1.0F : alpha, (defaults & 8) != 0 ? Fill.INSTANCE : style,
                null, (defaults & 0x20) != 0 ? 3 : 0);
    }

    public static void drawPath(DrawScope scope, Path path, long color, float alpha, PaintStyle style, int defaults) {
        scope.drawPath(path, color, (defaults & 4) != 0 ? 1.0F : alpha, (defaults & 8) != 0 ? Fill.INSTANCE : style,
                null, (defaults & 0x20) != 0 ? 3 : 0);
    }

    /**
     * Bits: 2 topLeft, 4 size, 8 alpha, 0x10 style, 0x20 colour filter, 0x40 blend; unlike the
     * other overloads, a clear 0x40 passes the caller's blendMode instead of 0.
     */
    public static void drawRect(DrawScope scope, Brush brush, long topLeft, long size, float alpha, DrawStyle style,
            androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode, int defaults) {
        if ((defaults & 2) != 0) {
            topLeft = Offset.ZERO;
        }
        scope.drawRect(brush, topLeft, (defaults & 4) != 0 ? offsetSize(scope.getSize(), topLeft) : size,
                (defaults & 8) != 0 ? 1.0F : alpha, (defaults & 0x10) != 0 ? Fill.INSTANCE : style,
                (defaults & 0x20) != 0 ? null : colorFilter, (defaults & 0x40) != 0 ? 3 : blendMode);
    }

    /**
     * Same bit layout as the brush overload, but with 0x40 clear the blend value is 0.
     */
    public static void drawRect(DrawScope scope, long color, long topLeft, long size, float alpha, PaintStyle style,
            androidx.compose.ui.graphics.ColorFilter colorFilter, int defaults) {
        if ((defaults & 2) != 0) {
            topLeft = Offset.ZERO;
        }
        scope.drawRect(color, topLeft, (defaults & 4) != 0 ? offsetSize(scope.getSize(), topLeft) : size,
                (defaults & 8) != 0 ? 1.0F : alpha, (defaults & 0x10) != 0 ? Fill.INSTANCE : style,
                (defaults & 0x20) != 0 ? null : colorFilter, (defaults & 0x40) != 0 ? 3 : 0);
    }

    /**
     * Bits: 2 topLeft, 4 size, 8 corner radius zero, 0x20 style, 0x80 blend; topLeft is reset
     * first so a defaulted size spans from the origin.
     */
    public static void drawRoundRect(DrawScope scope, Brush brush, long topLeft, long size, long cornerRadius,
            PaintStyle style, int defaults) {
        if ((defaults & 2) != 0) {
            topLeft = Offset.ZERO;
        }
        scope.drawRoundRect(brush, topLeft, (defaults & 4) != 0 ? offsetSize(scope.getSize(), topLeft) : size,
                (defaults & 8) != 0 ? CornerRadius.ZERO : cornerRadius, (defaults & 0x10) != 0 ? 1.0F : 0.0F,
                (defaults & 0x20) != 0 ? Fill.INSTANCE : style, null, (defaults & 0x80) != 0 ? 3 : 0);
    }

    /**
     * As the brush overload, except style is bit 0x10 and alpha is the caller's unless 0x20 is
     * set.
     */
    public static void drawRoundRect(DrawScope scope, long color, long topLeft, long size, long cornerRadius,
            DrawStyle style, float alpha, int defaults) {
        if ((defaults & 2) != 0) {
            topLeft = Offset.ZERO;
        }
        scope.drawRoundRect(color, topLeft, (defaults & 4) != 0 ? offsetSize(scope.getSize(), topLeft) : size,
                (defaults & 8) != 0 ? CornerRadius.ZERO : cornerRadius, (defaults & 0x10) != 0 ? Fill.INSTANCE : style,
                (defaults & 0x20) != 0 ? 1.0F : alpha, null, (defaults & 0x80) != 0 ? 3 : 0);
    }

    /** Size that remains of {@code size} after moving its origin by {@code offset}. */
    public static long offsetSize(long size, long offset) {
        // Example: a 100 by 80 size with offset (10, 20) gives 90 by 60, the area from the offset
        // to the far edges.
        return SizeKt.size(Size.width(size) - Offset.x(offset), Size.height(size) - Offset.y(offset));
    }

    /**
     * Bits: 8 stroke width 0, 0x40 alpha, 0x100 blend; the cap passed is always 0 here.
     */
    public static void drawLine(DrawScope scope, Brush brush, long start, long end, float strokeWidth, float alpha,
            int defaults) {
        scope.drawLine(brush, start, end, (defaults & 8) != 0 ? 0.0F : strokeWidth, 0, null,
                (defaults & 0x40) != 0 ? 1.0F : alpha, null, (defaults & 0x100) != 0 ? 3 : 0);
    }

    /**
     * Bits: 8 stroke width 0, 0x10 cap 0, 0x100 blend value 3.
     */
    public static void drawLine(DrawScope scope, long color, long start, long end, float strokeWidth, int cap,
            int defaults) {
        scope.drawLine(color, start, end, (defaults & 8) != 0 ? 0.0F : strokeWidth, (defaults & 0x10) != 0 ? 0 : cap,
                null, (defaults & 0x40) != 0 ? 1.0F : 0.0F, null, (defaults & 0x100) != 0 ? 3 : 0);
    }
}
