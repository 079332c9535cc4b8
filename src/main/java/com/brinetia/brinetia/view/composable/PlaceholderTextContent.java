/*
 * Compose content lambda with no captured state. Invoking it opens a restart group on the given
 * composer and passes a modifier, a packed text unit and that group's composer to TextKt.c.
 */
package com.brinetia.brinetia.view.composable;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

final class PlaceholderTextContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    protected PlaceholderTextContent() {
        super(2);
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        Intrinsics.checkNotNullParameter((null), "textRecipe");
        // Later calls receive restartComposer, not the incoming composer, so they are recorded
        // inside this restart group.
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-731053946);
        Function3 runtimeRef = ComposerKt.a_5;
        Modifier modifier = (PaddingKt.g(Modifier.Companion, 0.0F, 0.0F));
        TextUnitKt.a(0L);
        // The unit passed through TextUnitKt.pack multiplies the value from TextUnit.d(0L) by 1.5,
        // so 12 would give 18.
        TextKt.c(null, modifier, 0L, 0L, null, null, null, 0L, null, null, TextUnitKt.pack(TextUnit.b(0L), (float)((double)TextUnit.d(0L) * 1.5D)), 0, false, 0, null, new oji(0L, 0L, null, null, FontFamily.a_4, 0L, null, null, 0L, 262111), restartComposer, 0, 0, 31696);
        throw null;
    }
}
