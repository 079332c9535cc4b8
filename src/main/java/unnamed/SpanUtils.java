package unnamed;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public final class SpanUtils {
    /**
     * Sets a span after removing spans of the same class that cover exactly the same range
     * with SPAN_EXCLUSIVE_EXCLUSIVE flags, so the same span isn't applied twice over that range.
     */
    public static void setSpanReplacing(SpannableStringBuilder builder, Object span, int start, int end) {
        for (Object existingSpan : builder.getSpans(start, end, span.getClass())) {
            if ((builder.getSpanStart(existingSpan) == start) &&
                    (builder.getSpanEnd(existingSpan) == end) &&
                    (builder.getSpanFlags(existingSpan) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)) {
                builder.removeSpan(existingSpan);
            }
        }
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
