/*
 * Composes a preview inside a restart group, passing TextComposables.gemBoostedPreviewLambda to
 * AppStyleComponents.StyledContent. Afterwards it gives the group's scope a fresh copy of itself,
 * so the same preview can be composed again.
 */
package com.brinetia.mixlist.features.mixlist.presentation.text;

import androidx.compose.runtime.ComposerKt;
import com.brinetia.ui.style.AppStyleComponents;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.ScopeUpdateScope;
final class DefaultTextComposable extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int flags;

    public DefaultTextComposable(int flags) {
        super(2);
        this.flags = flags;
    }

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // OR-ing in 1 guarantees an odd, nonzero value; for example, 2 becomes 3.
        int changed = this.flags | 1;
        int zeroOffset = MixlistTextKt.zeroOffset;
        // This start must be matched by the endRestartGroup below, with the content between them,
        // or the groups would be unbalanced.
        Composer composerImpl = composer.startRestartGroup(-1255816167);
        if (changed == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Function3 runtimeLambda = ComposerKt.a_5;
            AppStyleComponents.StyledContent(false, TextComposables.gemBoostedPreviewLambda, composerImpl, 48, 1);
        }
        // Re-run this lambda when the restart scope is recomposed
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // When endRestartGroup returns null, no copy is registered.
        if (scope != null) {
            // The copy stores the adjusted value, so each later run computes the same number
            // again: 3 | 1 is 3.
            scope.updateScope(new DefaultTextComposable(changed));
        }
        return Unit.INSTANCE;
    }
}
