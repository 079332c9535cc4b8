/*
 * Captures the three texts, two actions, content body and both flag words of one
 * DialogsKt.ShowContentDialog call so that it can be repeated with identical inputs. invoke
 * ignores its integer argument and forwards everything with the composer it is given. The content
 * function is passed through as stored, not invoked here.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

final class ThreeTextDialogWrapper extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final androidx.compose.ui.text.AnnotatedString firstText;
    public final androidx.compose.ui.text.AnnotatedString secondText;
    public final androidx.compose.ui.text.AnnotatedString thirdText;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function2 content;
    public final int changed;
    public final int extraChanged;

    @Override
    public final Unit invoke(Composer composerObj, Integer flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Number) flagsObj).intValue();
        // Only changed gets bit 0 set, and extraChanged goes through as it stands. The three texts
        // share a type, so their order relative to the parameters is not checked by the compiler.
        DialogsKt.ShowContentDialog(firstText, secondText, thirdText, firstAction, secondAction, content, composer, changed | 1, extraChanged);
        return Unit.INSTANCE;
    }

    public ThreeTextDialogWrapper(androidx.compose.ui.text.AnnotatedString firstText, androidx.compose.ui.text.AnnotatedString secondText, androidx.compose.ui.text.AnnotatedString thirdText, Function0 firstAction, Function0 secondAction, Function2 content, int changed, int extraChanged) {
        super(2);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.content = content;
        this.changed = changed;
        this.extraChanged = extraChanged;
    }
}
