/*
 * Function object that keeps a title, a message and confirm and cancel callbacks. When invoked
 * with a Composer, it calls DialogComposables.SimpleDialog with them and returns Unit.
 */
package com.brinetia.ui.dialog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class DialogTitleContent extends Lambda implements Function2 {
  public final String title;
  public final Function0<Unit> onConfirm;
  public final Function0<Unit> onCancel;
  public final String message;
  public final int $$changed;
  public final int $$changedRepeat;

  public DialogTitleContent(String $title, Function0<Unit> $onConfirm, Function0<Unit> $onCancel, String $message, int $changed, int $changedRepeat) {
    super(2);
    this.title = $title;
    this.onConfirm = $onConfirm;
    this.onCancel = $onCancel;
    this.message = $message;
    this.$$changed = $changed;
    this.$$changedRepeat = $changedRepeat;
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer)p1;
    ((Number)p2).intValue();
    // Message comes after both callbacks, matching the order SimpleDialog takes. $$changed is sent
    // with bit 0 set, e.g. 10 becomes 11, and $$changedRepeat is passed unchanged.
    DialogComposables.SimpleDialog(this.title, this.onConfirm, this.onCancel, this.message, composer, this.$$changed | 0x1, this.$$changedRepeat);
    return Unit.INSTANCE;
  }
}
