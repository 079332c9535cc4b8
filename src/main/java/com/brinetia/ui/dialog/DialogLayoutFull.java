/*
 * Function object that stores nine values: two texts, a confirm callback, a label, a cancel
 * callback, an enabled flag, a content slot and two flag ints. On each invoke it calls
 * DialogLayoutKt.FullDialogLayout with them and the Composer it is given, then returns Unit.
 */
package com.brinetia.ui.dialog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class DialogLayoutFull extends Lambda implements Function2 {
  public final androidx.compose.ui.text.AnnotatedString title;
  public final androidx.compose.ui.text.AnnotatedString message;
  public final Function0<Unit> onConfirm;
  public final androidx.compose.ui.text.AnnotatedString label;
  public final Function0<Unit> onCancel;
  public final boolean enabled;
  public final Function2<? super Composer, ? super Integer, Unit> content;
  public final int $$changed;
  public final int $$changedRepeat;

  public DialogLayoutFull(androidx.compose.ui.text.AnnotatedString $title, androidx.compose.ui.text.AnnotatedString $message, Function0<Unit> $onConfirm, androidx.compose.ui.text.AnnotatedString $label, Function0<Unit> $onCancel, boolean $enabled, Function2<? super Composer, ? super Integer, Unit> $content, int $changed, int $changedRepeat) {
    super(2);
    this.title = $title;
    this.message = $message;
    this.onConfirm = $onConfirm;
    this.label = $label;
    this.onCancel = $onCancel;
    this.enabled = $enabled;
    this.content = $content;
    this.$$changed = $changed;
    this.$$changedRepeat = $changedRepeat;
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer)p1;
    ((Number)p2).intValue();
    // Arguments keep constructor order. Label and message are both AnnotatedString, so swapping
    // them would still type-check, which makes the order matter. $$changed is sent with bit 0 set,
    // e.g. 8 becomes 9.
    DialogLayoutKt.FullDialogLayout(this.title, this.message, this.onConfirm, this.label, this.onCancel, this.enabled, this.content, composer, this.$$changed | 0x1, this.$$changedRepeat);
    return Unit.INSTANCE;
  }
}
