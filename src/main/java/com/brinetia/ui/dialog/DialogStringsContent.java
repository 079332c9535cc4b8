/*
 * Function object that stores plain-String texts and three callbacks for
 * DialogComposables.LabeledDialog. It re-issues that call with the stored values and a supplied
 * Composer whenever it is invoked.
 */
package com.brinetia.ui.dialog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class DialogStringsContent extends Lambda implements Function2 {
  public final String title;
  public final String message;
  public final String confirmLabel;
  public final String cancelLabel;
  public final Function0<Unit> onConfirm;
  public final Function0<Unit> onCancel;
  public final Function0<Unit> onDismiss;
  public final String hint;
  public final String subtitle;
  public final int $$changed;
  public final int $$changedRepeat;

  public DialogStringsContent(String $title, String $message, String $confirmLabel, String $cancelLabel, Function0<Unit> $onConfirm, Function0<Unit> $onCancel, Function0<Unit> $onDismiss, String $hint, String $subtitle, int $changed, int $changedRepeat) {
    // Arity 2 matches the Composer and int that invoke receives.
    super(2);
    this.title = $title;
    this.message = $message;
    this.confirmLabel = $confirmLabel;
    this.cancelLabel = $cancelLabel;
    this.onConfirm = $onConfirm;
    this.onCancel = $onCancel;
    this.onDismiss = $onDismiss;
    this.hint = $hint;
    this.subtitle = $subtitle;
    this.$$changed = $changed;
    this.$$changedRepeat = $changedRepeat;
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer)p1;
    ((Number)p2).intValue();
    // Seven of the nine values are Strings, so keep the order title, message, confirmLabel,
    // cancelLabel, then the callbacks, hint and subtitle, because a misplaced String would still
    // type-check. $$changed is sent with bit 0 set, e.g. 6 becomes 7.
    DialogComposables.LabeledDialog(this.title, this.message, this.confirmLabel, this.cancelLabel, this.onConfirm, this.onCancel, this.onDismiss, this.hint, this.subtitle, composer, this.$$changed | 0x1, this.$$changedRepeat);
    return Unit.INSTANCE;
  }
}
