/*
 * Span that draws one emoji. It switches the paint to the glyph source's typeface for the duration
 * of the call and draws two chars of that source's emojiChars.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public final class EmojiTypefaceSpan extends EmojiGlyphSpan {

    public EmojiTypefaceSpan(EmojiGlyphMetadata metadata) {
        super(metadata);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end,
            float x, int top, int y, int bottom, Paint paint) {
        // getClass here only makes the call throw if EmojiCompat.get() returns null.
        androidx.emoji2.text.EmojiCompat.get().getClass();
        EmojiGlyphMetadata emojiMetadata = this.metadata;
        Typeface typeface = emojiMetadata.glyphSource.typeface;
        Typeface oldTypeface = paint.getTypeface();
        paint.setTypeface(typeface);
        // Each glyph takes two chars, so index 3 draws chars 6 and 7 of emojiChars.
        canvas.drawText(emojiMetadata.glyphSource.emojiChars, emojiMetadata.index * 2, 2, x, y, paint);
        // Restores the caller's typeface so that text drawn after this span keeps its own font.
        paint.setTypeface(oldTypeface);
    }
}
