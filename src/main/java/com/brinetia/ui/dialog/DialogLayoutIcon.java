/*
 * Function object that captures the arguments of a DialogLayoutKt.IconDialogLayout call: an icon
 * slot, title, message, two callbacks, an enabled flag and a content slot. It replays that call
 * each time it is invoked with a Composer.
 */
package com.brinetia.ui.dialog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class DialogLayoutIcon extends Lambda implements Function2 {
  public final Function2<? super Composer, ? super Integer, Unit> icon;
  public final androidx.compose.ui.text.AnnotatedString title;
  public final Function0<Unit> onConfirm;
  public final androidx.compose.ui.text.AnnotatedString message;
  public final Function0<Unit> onCancel;
  public final boolean enabled;
  public final Function2<? super Composer, ? super Integer, Unit> content;
  public final int $$changed;
  public final int $$changedRepeat;

  public DialogLayoutIcon(Function2<? super Composer, ? super Integer, Unit> $icon, androidx.compose.ui.text.AnnotatedString $title, Function0<Unit> $onConfirm, androidx.compose.ui.text.AnnotatedString $message, Function0<Unit> $onCancel, boolean $enabled, Function2<? super Composer, ? super Integer, Unit> $content, int $changed, int $changedRepeat) {
    super(2);
    this.icon = $icon;
    this.title = $title;
    this.onConfirm = $onConfirm;
    this.message = $message;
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
    // Title and message share the type AnnotatedString, so type checking cannot catch them being
    // swapped; keep this order in step with the constructor. Bit 0 of $$changed is set, e.g. 0
    // becomes 1.
    DialogLayoutKt.IconDialogLayout(this.icon, this.title, this.onConfirm, this.message, this.onCancel, this.enabled, this.content, composer, this.$$changed | 0x1, this.$$changedRepeat);
    return Unit.INSTANCE;
  }
}
