/*
 * Content lambda that receives a remaining-time value as its long argument. It formats the value
 * with yoi.a using the current Android Context, puts the result into the mixlist_ends_in string
 * resource and passes that string to the captured content composable. The change flags decide
 * whether the whole body can be skipped.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import android.content.Context;

import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import unnamed.yoi;

import com.brinetia.ui.text.StringResolver;

final class GameEndsInLabel extends Lambda<Unit> implements Function3<Long, Composer, Integer, Unit> {
    public final Function3 $content;
    public final int $$dirty;

    public GameEndsInLabel(Function3 content, int dirty) {
        super(3);
        this.$content = content;
        this.$$dirty = dirty;
    }

    @Override
    public final Unit invoke(Long o, Composer o1, Integer o2) {
        long timeLeft = ((Number) o).longValue();
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        // If the caller left the bits under mask 14 unset, the Composer is asked whether timeLeft
        // differs from the last run. The result records 4 for changed or 2 for unchanged.
        if ((changed & 14) == 0) {
            changed |= composer.changed(timeLeft) ? 4 : 2;
        }
        // The body is skipped only when the masked flags equal 18 and the Composer is skipping.
        // For example, 18 & 91 is 18, so it can skip, but 20 & 91 is 16, so it recomposes.
        if ((changed & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 marker = ComposerKt.a_5;
            String formatted = yoi.a(timeLeft, (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()), false);
            // (dirty >> 3) & 112 moves bits 7 to 9 of the captured flags into bits 4 to 6. For
            // example, dirty 384 gives 48, which becomes the content's flag word.
            this.$content.invoke(StringResolver.stringResource(com.brinetia.brinetia.R.string.mixlist_ends_in, new Object[]{formatted}, composer), composer, (this.$$dirty >> 3) & 112);
        }
        return Unit.INSTANCE;
    }
}
