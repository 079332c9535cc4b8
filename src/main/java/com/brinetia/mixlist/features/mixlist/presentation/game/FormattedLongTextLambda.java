/*
 * Renders a long value as styled text. The number is formatted with the Context of the current
 * composition, placed into the captured format template, and the part of the sentence that holds
 * it is coloured. The function is invoked with the value, a Composer and a changed mask, and it
 * skips all drawing when the value is unchanged and the composer allows skipping.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import android.content.Context;

import androidx.compose.runtime.ComposerKt;

import com.brinetia.ui.view.text.StyledText;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.StringUtils;
import androidx.compose.ui.text.SpanStyle;
import kotlin.Unit;
import unnamed.ValueFormatter;

final class FormattedLongTextLambda extends Lambda<Unit> implements Function3<Long, Composer, Integer, Unit> {
    public final String $template;

    public FormattedLongTextLambda(final String template) {
        super(3);
        this.$template = template;
    }

    @Override
    public final Unit invoke(Long l, Composer composerArg, Integer num) {
        final long value = l.longValue();
        Composer composer = composerArg;
        int changed = num.intValue();
        // When bits 2, 4 and 8 of the mask are all clear, they are filled in from
        // composer.changed: 4 if the value changed and 2 if not. With a mask of 16 and the same
        // value, this gives 18, and 18 & 0x5b is 18, so the group is skipped. A changed value
        // gives 20, which masks to 16, so the text is redrawn.
        if ((((changed & 0xe) == 0 ? changed | (composer.changed(value) ? 4 : 2) : changed) & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 composeFunction = ComposerKt.a_5;
            // The Context is read from the composition's LocalContext and handed to the value
            // formatter.
            Context context = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            String text = this.$template;
            int i = GameInfoComponents.defaultLevel;
            String text2 = ValueFormatter.format(value, context, false);
            // The formatted value is the only argument substituted into the template.
            String formatted = StringUtils.format(new Object[]{text2}, 1, text, "format(this, *args)");
            androidx.compose.ui.text.AnnotatedString.a builder = new androidx.compose.ui.text.AnnotatedString.a();
            builder.a.append(formatted);
            // Highlight the formatted value inside the full text
            int i2 = kotlin.text.StringsKt.indexOf(formatted, text2, 0, false);
            // The span runs from that index for the length of the formatted value, with LinkColor
            // as the span colour.
            builder.a(new SpanStyle(GameInfoComponents.LinkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 16382), i2, text2.length() + i2);
            StyledText.Text(builder.g(), null, GameInfoComponents.BorderColor, null, 0L, 0, 0, null, null, composer, 384, 506);
        }
        return Unit.INSTANCE;
    }
}
