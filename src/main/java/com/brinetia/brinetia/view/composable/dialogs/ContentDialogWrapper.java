/*
 * Captures the arguments of one WelcomeDialog.PositiveButton call so that the call can be repeated
 * later with the same text, modifier, action and flags. invoke ignores the integer it receives and
 * forwards the stored values to PositiveButton, using the composer it is given, with bit 0 of the
 * stored flags set.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

final class ContentDialogWrapper extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final androidx.compose.ui.text.AnnotatedString text;
    public final Modifier modifier;
    public final Function0 onAction;
    public final int changed;

    @Override
    public final Unit invoke(Composer composerObj, Integer flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Number) flagsObj).intValue();
        WelcomeDialog.PositiveButton(text, modifier, onAction, composer, changed | 1);
        return Unit.INSTANCE;
    }

    public ContentDialogWrapper(androidx.compose.ui.text.AnnotatedString text, Modifier modifier, Function0 onAction, int changed) {
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changed = changed;
    }
}
