package com.brinetia.ui.dialog;

import unnamed.ComposeMarker;
import unnamed.Composer;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * Holds every argument of IconDialogLayout, icon first, so the same call can be repeated later
 * with identical inputs.
 */
@ComposeMarker
final class DialogLayoutIcon extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
  public final Function2<? super Composer, ? super Integer, Unit> icon;
  public final androidx.compose.ui.text.c title;
  public final Function0<Unit> onConfirm;
  public final androidx.compose.ui.text.c message;
  public final Function0<Unit> onCancel;
  public final boolean enabled;
  public final Function2<? super Composer, ? super Integer, Unit> content;
  public final int $$changed;
  public final int $$changedRepeat;

  public DialogLayoutIcon(Function2<? super Composer, ? super Integer, Unit> $icon, androidx.compose.ui.text.c $title, Function0<Unit> $onConfirm, androidx.compose.ui.text.c $message, Function0<Unit> $onCancel, boolean $enabled, Function2<? super Composer, ? super Integer, Unit> $content, int $changed, int $changedRepeat) {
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
  public final Object Q0(Object p1, Object p2) {
    Composer composer = (Composer)p1;
    ((Number)p2).intValue();
    // The lowest bit is forced on, e.g. 6 becomes 7, and the repeat flags are forwarded unchanged.
    DialogLayoutKt.IconDialogLayout(this.icon, this.title, this.onConfirm, this.message, this.onCancel, this.enabled, this.content, composer, this.$$changed | 0x1, this.$$changedRepeat);
    return Unit.a;
  }
}
