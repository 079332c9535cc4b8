/*
 * Function object that holds every argument of one DialogLayout.TextButtonDialog call so that
 * Compose can replay that call with a given Composer. Each invoke repeats the call with the stored
 * values and returns Unit.
 */
package com.brinetia.ui.dialog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class DialogContentWithButtons extends Lambda implements Function2 {
  public final androidx.compose.ui.text.AnnotatedString title;
  public final androidx.compose.ui.text.AnnotatedString message;
  public final Function0<Unit> onConfirm;
  public final boolean enabled;
  public final Function2<? super Composer, ? super Integer, Unit> content;
  public final int $$changed;
  public final int $$changedRepeat;

  public DialogContentWithButtons(androidx.compose.ui.text.AnnotatedString $title, androidx.compose.ui.text.AnnotatedString $message, Function0<Unit> $onConfirm, boolean $enabled, Function2<? super Composer, ? super Integer, Unit> $content, int $changed, int $changedRepeat) {
    super(2);
    this.title = $title;
    this.message = $message;
    this.onConfirm = $onConfirm;
    this.enabled = $enabled;
    this.content = $content;
    this.$$changed = $changed;
    this.$$changedRepeat = $changedRepeat;
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer)p1;
    ((Number)p2).intValue();
    // The integer given as the second argument is not used. The stored $$changed is sent with bit
    // 0 set, so 4 becomes 5, while $$changedRepeat is passed on as is.
    DialogLayout.TextButtonDialog(this.title, this.message, this.onConfirm, this.enabled, this.content, composer, this.$$changed | 0x1, this.$$changedRepeat);
    return Unit.INSTANCE;
  }
}
