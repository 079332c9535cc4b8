/*
 * Calls columnScope with a fixed alignment, an onSizeChanged modifier that copies each measured
 * size into state, and the content callback. Because state gets the size on every layout change,
 * anything that reads it recomposes with the current measured size. The size listener is
 * remembered and rebuilt only when a different state object is passed.
 */
package com.brinetia.ui.view.dialog;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;

import kotlin.jvm.functions.Function2;
import unnamed.TriFunction;
import kotlin.jvm.internal.Lambda;
import unnamed.FiveArgFunction;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import unnamed.Transformer;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Lays out the dialog column. alignment is always BoxScopeInstance.INSTANCE and changedFlags is always 6, whatever the
 * caller passes.
 */
final class DialogLayoutContent extends Lambda implements Function2 {
    public final FiveArgFunction columnScope;
    public final Transformer alignment;
    public final MutableState state;
    public final Function0 content;
    public final int changedFlags;
    public final int defaultFlags;
    public final int extraFlags;

    public DialogLayoutContent(FiveArgFunction columnScope, MutableState state, Function0 content, int defaultFlags, int extraFlags) {
        super(2);
        BoxScopeInstance defaultAlignment = BoxScopeInstance.INSTANCE;
        this.columnScope = columnScope;
        alignment = defaultAlignment;
        this.state = state;
        this.content = content;
        changedFlags = 6;
        this.defaultFlags = defaultFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) flagsArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TriFunction runtimeHook = ComposerKt.a_5;
            FiveArgFunction columnScope2 = columnScope;
            Transformer alignment2 = alignment;
            Modifier.Companion companion = Modifier.Companion.INSTANCE;
            MutableState state2 = state;
            // Reuse the remembered size listener unless the state changed
            composer.startReplaceableGroup(1157296644);
            // Only state is compared, so a new state object is the sole trigger for a new
            // SizeStateSetter; columnScope and content are not keys.
            boolean changed = composer.changed(state2);
            Object cached = composer.rememberedValue();
            // EMPTY marks the first composition, when no listener has been stored yet.
            if (changed || cached == Composer.Companion.EMPTY) {
                // Keeping one listener per state means the onSizeChanged modifier gets the same
                // function object across recompositions.
                cached = new SizeStateSetter(state2);
                composer.updateRememberedValue(cached);
            }
            composer.endReplaceableGroup();
            // changedFlags & 14 gives 6 for the first argument's slot. defaultFlags << 6 & 896
            // raises bits 1-3 to 7-9, so 2 becomes 128, and extraFlags >> 18 & 7168 lowers bits
            // 28-30 to 10-12. The second argument's slot (bits 4-6) stays 0.
            columnScope2.invoke(alignment2, OnRemeasuredModifierKt.onSizeChanged(companion, (Function1) cached), content, composer, changedFlags & 14 | (defaultFlags << 6 & 896) | (extraFlags >> 18 & 7168));
        }
        return Unit.INSTANCE;
    }
}
