/*
 * Captures the three texts, two callbacks and both flag words of one
 * PrivacyDialogKt.ShowPrivacyDialog call so that it can be repeated with identical inputs. invoke
 * ignores its integer argument and forwards everything with the composer it is given.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

final class DialogWithCallbacksWrapper extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final androidx.compose.ui.text.AnnotatedString firstText;
    public final androidx.compose.ui.text.AnnotatedString secondText;
    public final androidx.compose.ui.text.AnnotatedString thirdText;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final int changed;
    public final int extraChanged;

    @Override
    public final Unit invoke(Composer composerObj, Integer flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Number) flagsObj).intValue();
        // Only changed gets bit 0 set. extraChanged is passed unchanged as the last argument.
        PrivacyDialogKt.ShowPrivacyDialog(firstText, secondText, thirdText, onPrimary, onSecondary, composer, changed | 1, extraChanged);
        return Unit.INSTANCE;
    }

    public DialogWithCallbacksWrapper(androidx.compose.ui.text.AnnotatedString firstText, androidx.compose.ui.text.AnnotatedString secondText, androidx.compose.ui.text.AnnotatedString thirdText, Function0 onPrimary, Function0 onSecondary, int changed, int extraChanged) {
        super(2);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changed = changed;
        this.extraChanged = extraChanged;
    }
}
