/*
 * Captures every argument of one IconDialogKt.ShowDialog call so that the call can be repeated
 * with identical inputs. The three texts, confirm callback, icon, enabled switch and change flags
 * are fixed at construction. invoke ignores its integer argument and forwards them, with bit 0 of
 * the flags set, using the composer it receives.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import unnamed.InlineIcon;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class DialogFullWrapper extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final androidx.compose.ui.text.AnnotatedString firstText;
    public final androidx.compose.ui.text.AnnotatedString secondText;
    public final Function0 onConfirm;
    public final androidx.compose.ui.text.AnnotatedString thirdText;
    public final InlineIcon icon;
    public final boolean enabled;
    public final int changed;

    @Override
    public final Unit invoke(Composer composerObj, Integer flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Number) flagsObj).intValue();
        // The arguments follow ShowDialog's order: two texts, then onConfirm, then thirdText, icon
        // and enabled. Three of them share the AnnotatedString type, so swapping fields here would
        // still compile but would put texts in the wrong slots.
        IconDialogKt.ShowDialog(firstText, secondText, onConfirm, thirdText, icon, enabled, composer, changed | 1);
        return Unit.INSTANCE;
    }

    public DialogFullWrapper(androidx.compose.ui.text.AnnotatedString firstText, androidx.compose.ui.text.AnnotatedString secondText, Function0 onConfirm, androidx.compose.ui.text.AnnotatedString thirdText, InlineIcon icon, boolean enabled, int changed) {
        super(2);
        this.firstText = firstText;
        this.secondText = secondText;
        this.onConfirm = onConfirm;
        this.thirdText = thirdText;
        this.icon = icon;
        this.enabled = enabled;
        this.changed = changed;
    }
}
