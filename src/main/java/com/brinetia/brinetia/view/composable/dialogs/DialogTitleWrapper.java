/*
 * Captures the inputs of one DialogsKt.DrawCountWithText call so that it can be repeated with the
 * same text and flags. invoke ignores its integer argument and forwards the stored values, setting
 * bit 0 of extraChanged only.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

final class DialogTitleWrapper extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final androidx.compose.ui.text.AnnotatedString text;
    public final int extraChanged;

    @Override
    public final Unit invoke(Composer composerObj, Integer flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Number) flagsObj).intValue();
        // The call order is changed, then extraChanged with bit 0 set, then composer, then text,
        // which differs from the field order.
        DialogsKt.DrawCountWithText(changed, extraChanged | 1, composer, text);
        return Unit.INSTANCE;
    }

    public DialogTitleWrapper(int changed, int extraChanged, androidx.compose.ui.text.AnnotatedString text) {
        super(2);
        this.changed = changed;
        this.text = text;
        this.extraChanged = extraChanged;
    }
}
