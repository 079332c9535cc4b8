/*
 * Composes a preview inside a restart group. Between starting and ending the group, it runs
 * AppStyleComponents.StyledContent with TextComposables.textPreviewLambda. It then hands the
 * group's scope a new copy of itself, so the runtime can repeat the call.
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
final class AltTextComposable extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int flags;

    public AltTextComposable(int flags) {
        super(2);
        this.flags = flags;
    }

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // Setting the lowest bit makes the value odd and never zero: 0 becomes 1 and 6 becomes 7.
        int changed = this.flags | 1;
        int zeroOffset = MixlistTextKt.zeroOffset;
        // The start and end calls must stay paired around the content, because the scope returned
        // by endRestartGroup belongs to this group.
        Composer composerImpl = composer.startRestartGroup(-1671422176);
        if (changed == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Function3 runtimeLambda = ComposerKt.a_5;
            AppStyleComponents.StyledContent(false, TextComposables.textPreviewLambda, composerImpl, 48, 1);
        }
        // Re-run this lambda when the restart scope is recomposed
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // A null scope means there is nothing to register, and the lambda simply returns.
        if (scope != null) {
            // The copy carries the already-adjusted value, so repeated restarts keep it stable: 1
            // | 1 is still 1.
            scope.updateScope(new AltTextComposable(changed));
        }
        return Unit.INSTANCE;
    }
}
