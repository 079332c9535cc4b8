package com.brinetia.ui.dialog;

import unnamed.ComposeMarker;
import unnamed.Composer;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * Holds every argument of IconButtonDialog so the same call can be repeated with identical inputs.
 */
@ComposeMarker
final class DialogIconContent extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
  public final Function2<? super Composer, ? super Integer, Unit> icon;
  public final androidx.compose.ui.text.c text;
  public final Function0<Unit> onConfirm;
  public final boolean enabled;
  public final Function2<? super Composer, ? super Integer, Unit> content;
  public final int $$changed;
  public final int $$changedRepeat;

  public DialogIconContent(Function2<? super Composer, ? super Integer, Unit> $icon, androidx.compose.ui.text.c $text, Function0<Unit> $onConfirm, boolean $enabled, Function2<? super Composer, ? super Integer, Unit> $content, int $changed, int $changedRepeat) {
    super(2);
    this.icon = $icon;
    this.text = $text;
    this.onConfirm = $onConfirm;
    this.enabled = $enabled;
    this.content = $content;
    this.$$changed = $changed;
    this.$$changedRepeat = $changedRepeat;
  }
  
  @Override
  public final Object Q0(Object p1, Object p2) {
    Composer composer = (Composer)p1;
    ((Number)p2).intValue();
    // The lowest bit is forced on, e.g. 2 becomes 3, and the repeat flags pass through.
    DialogLayout.IconButtonDialog(this.icon, this.text, this.onConfirm, this.enabled, this.content, composer, this.$$changed | 0x1, this.$$changedRepeat);
    return Unit.a;
  }
}
