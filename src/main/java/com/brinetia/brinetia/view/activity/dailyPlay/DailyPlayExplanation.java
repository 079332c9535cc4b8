/*
 * Renders the daily-play explanation paragraph inside a Compose composition. When invoked with a
 * composer it either skips, if nothing changed, or resolves the daily_play_explanation_body string
 * with bodyText as its single format argument and draws it with StyledText.text.
 */
package com.brinetia.brinetia.view.activity.dailyPlay;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.text.AnnotatedString;

import com.brinetia.brinetia.R;
import com.brinetia.ui.text.StringResolver;
import com.brinetia.ui.view.text.StyledText;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class DailyPlayExplanation extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    /**
     * Format argument for the body string. It is fixed for the lifetime of this lambda, so showing
     * different text needs a new instance.
     */
    public final String bodyText;

    public DailyPlayExplanation(String bodyText) {
        this.bodyText = bodyText;
        super(2);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The mask 11 covers the force bit 0 and bits 1 and 3, and a result of 2 means no change
        // and no force. For example, changed=2 gives 2&11=2 and skips when the composer allows,
        // while changed=3 gives 3 and redraws.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 composerHook = androidx.compose.runtime.ComposerKt.a_5;
            AnnotatedString annotatedString = StringResolver.annotatedString(R.string.daily_play_explanation_body, new Object[]{this.bodyText}, composer);
            StyledText.text(annotatedString, PaddingKt.j(Modifier.Companion.INSTANCE, 24, 16, 24, 0.0f, 8), 0L, null, null, null, 0, 0, null, composer, 0, 508);
        }
        return Unit.INSTANCE;
    }
}
