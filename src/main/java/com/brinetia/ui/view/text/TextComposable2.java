/*
 * Supplies composable content that takes a string and draws the painter and content description
 * held by the captured IconContent as an Image. The Image uses SizeKt.h applied to
 * Modifier.Companion.
 */
package com.brinetia.ui.view.text;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import unnamed.IconContent;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import unnamed.TriFunction;
import kotlin.Unit;

final class TextComposable2 extends Lambda<Unit> implements TriFunction<String, Composer, Integer, Unit> {
    public final IconContent $textState;

    @Override
    public Unit invoke(String it, Composer composer, Integer changed) {
        invoke(it, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(String it, Composer composer, int changed) {
        // A null string throws NullPointerException here, before anything is drawn.
        Intrinsics.checkNotNullParameter(it, "it");
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TriFunction runtimeFunction = ComposerKt.a_5;
            // Both the painter and the description are read from the same captured object during
            // this draw.
            IconContent textState = this.$textState;
            ImageKt.Image(textState.painter, textState.contentDescription, SizeKt.h(Modifier.Companion), null, null, 0.0f, null, composer, 392, 120);
        }
    }

    /**
     * The same IconContent object is kept and read again on each invocation.
     */
    public TextComposable2(IconContent textState) {
        super(3);
        this.$textState = textState;
    }
}
