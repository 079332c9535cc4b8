/*
 * Keeps one MutableIntState in the composition, starting at 26, and renders ScrollSectionLambda
 * with it inside AppTheme. The restart group and the final updateScope let a later recomposition
 * run this method again with the same flags. Because bit 0 is set, changed is never 0 and the skip
 * branch never runs.
 */
package com.brinetia.ui.view.scroll;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.ComposerKt;

import com.brinetia.ui.style.ThemeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import unnamed.Key;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;

final class ScrollPreviewLambda extends Lambda implements Function2 {
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int changed = this.changedFlags | 1;
        Composer composerImpl = composer.startRestartGroup(1769529854);
        if (changed == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Key key = ComposerKt.a_5;
            composerImpl.startReplaceableGroup(-492369756);
            Object state = composerImpl.rememberedValue();
            // The state is created only while the remembered slot is empty, on the first
            // composition. Later passes get the same object back, so a value written through
            // ScrollPositionLambda survives recomposition.
            if (state == Composer.Companion.getEmpty()) {
                state = SnapshotIntStateKt.mutableIntStateOf(26);
                composerImpl.updateRememberedValue(state);
            }
            composerImpl.endReplaceableGroup();
            MutableIntState scrollState = (MutableIntState) state;
            // 26 matches the value ScrollSectionLambda passes to AgeScroller in the position after
            // the count.
            ThemeKt.AppTheme(false, ComposableLambdaKt.composableLambda(composerImpl, -1265093355, true, new ScrollSectionLambda(scrollState)), composerImpl, 48, 1);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScrollPreviewLambda(changed));
        }
        return Unit.INSTANCE;
    }

    public ScrollPreviewLambda(int changedFlags) {
        super(2);
        this.changedFlags = changedFlags;
    }
}
