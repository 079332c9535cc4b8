/*
 * Captures the text and both flag words of one WelcomeDialog.WelcomeBanner call so that it can be
 * repeated with the same inputs. invoke ignores its integer argument and forwards them with the
 * composer it receives.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class TextDialogWrapper extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final androidx.compose.ui.text.AnnotatedString text;
    public final int changed;
    public final int extraChanged;

    @Override
    public final Unit invoke(Composer composerObj, Integer flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Number) flagsObj).intValue();
        // Only extraChanged gets bit 0 set. changed is passed first and unchanged, and text comes
        // last.
        WelcomeDialog.WelcomeBanner(changed, extraChanged | 1, composer, text);
        return Unit.INSTANCE;
    }

    public TextDialogWrapper(int changed, int extraChanged, androidx.compose.ui.text.AnnotatedString text) {
        super(2);
        this.text = text;
        this.changed = changed;
        this.extraChanged = extraChanged;
    }
}
