/*
 * A composable body that draws TextListKt.TextList with two fixed sample sentences. Each invoke
 * opens a restart group and builds a modifier from Modifier.Companion through SizeKt.i and
 * PaddingKt.h. It then resolves both sentences and passes them with a null list state. It closes
 * the group and hands a new ListPreview to the returned scope so the preview can be redrawn by
 * itself.
 */
package com.brinetia.ui.view.list;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.ComposerKt;

import com.brinetia.ui.text.StringResolver;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.TriFunction;
import kotlin.Unit;

final class ListPreview extends Lambda implements Function2 {

    public final int $$changed;

    public ListPreview(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Or-ing in 1 keeps update nonzero, so the skip branch is never taken and the list is
        // built on every invoke.
        int update = this.$$changed | 1;
        Composer composer2 = composer.startRestartGroup(-547451351);
        if (update == 0 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            TriFunction compositionMarker = ComposerKt.a_5;
            // Each sentence goes through StringResolver.stringResource with an empty argument
            // array and the current composer. The two results become the list items in the order
            // written, and the list state is passed as null with 6 and 4 as the two flag words.
            TextListKt.TextList(PaddingKt.h(SizeKt.i(Modifier.Companion, 1.0F), 30, 0.0F, 2),
                    CollectionsKt.listOf(new androidx.compose.ui.text.AnnotatedString[]{StringResolver.stringResource("This is the first step, which will be very challenging but we believe in our users.",
                    new Object[0], composer2),
                    StringResolver.stringResource("This is the second step, which is also challenging but more realistic.",
                    new Object[0], composer2)}), null, composer2, 6, 4);
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ListPreview(update));
        }
        return Unit.INSTANCE;
    }
}
