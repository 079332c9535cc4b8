/*
 * Replacement span that sizes an emoji to the paint's font. getSize takes the font's
 * ascent-to-descent height and divides it by a height stored in the metadata table to get scale,
 * then scales the stored width by it. It also copies the paint's metrics to the caller so the line
 * height matches the surrounding text.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public abstract class EmojiSpan extends ReplacementSpan {

    /**
     * Overwritten by each getSize call; holds 1.0 until the first measurement.
     */
    public float scale = 1.0f;

    /**
     * A single object reused by every getSize call and refilled from the paint each time.
     */
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();

    public final EmojiMetadata metadata;

    public EmojiSpan(EmojiMetadata emojiMetadata) {
        if (emojiMetadata == null) {
            throw new NullPointerException("metadata cannot be null");
        }
        this.metadata = emojiMetadata;
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt outMetrics) {
        paint.getFontMetricsInt(this.fontMetrics);
        Paint.FontMetricsInt metrics = this.fontMetrics;
        float abs = Math.abs(metrics.descent - metrics.ascent) * 1.0f;
        // Short values at table slots 14 and 12 give the stored size of the emoji.
        Table heightTable = this.metadata.getTable();
        int heightOffset = heightTable.offset(14);
        // For example, ascent -30 and descent 10 give a height of 40, and a stored height of 20
        // makes scale 2.0.
        this.scale = abs / (heightOffset != 0 ? heightTable.buffer.getShort(heightOffset + heightTable.position) : (short) 0);
        Table heightTable2 = this.metadata.getTable();
        int heightOffset2 = heightTable2.offset(14);
        if (heightOffset2 != 0) {
            heightTable2.buffer.getShort(heightOffset2 + heightTable2.position);
        }
        Table widthTable = this.metadata.getTable();
        int widthOffset = widthTable.offset(12);
        // With scale 2.0, a stored width of 18 yields 36. The product is truncated toward zero,
        // first to int and then to short.
        short h = (short) (int) ((widthOffset != 0 ? widthTable.buffer.getShort(widthOffset + widthTable.position) : (short) 0) * this.scale);
        // Only ascent, descent, top and bottom are copied; leading keeps whatever value the caller
        // set.
        if (outMetrics != null) {
            Paint.FontMetricsInt source = this.fontMetrics;
            outMetrics.ascent = source.ascent;
            outMetrics.descent = source.descent;
            outMetrics.top = source.top;
            outMetrics.bottom = source.bottom;
        }
        return h;
    }
}
