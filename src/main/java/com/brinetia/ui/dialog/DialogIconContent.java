/*
 * Function object that captures an icon slot, text, confirm callback, enabled flag and content
 * slot for DialogLayout.IconButtonDialog. It replays that call with whichever Composer invoke
 * receives.
 */
package com.brinetia.ui.dialog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class DialogIconContent extends Lambda implements Function2 {
  public final Function2<? super Composer, ? super Integer, Unit> icon;
  public final androidx.compose.ui.text.AnnotatedString text;
  public final Function0<Unit> onConfirm;
  public final boolean enabled;
  public final Function2<? super Composer, ? super Integer, Unit> content;
  public final int $$changed;
  public final int $$changedRepeat;

  public DialogIconContent(Function2<? super Composer, ? super Integer, Unit> $icon, androidx.compose.ui.text.AnnotatedString $text, Function0<Unit> $onConfirm, boolean $enabled, Function2<? super Composer, ? super Integer, Unit> $content, int $changed, int $changedRepeat) {
    // Arity 2 matches the Composer and int that invoke takes.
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
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer)p1;
    ((Number)p2).intValue();
    // Bit 0 of the stored $$changed is set before the call, so 2 becomes 3 and 3 stays 3. The
    // second invoke argument plays no part.
    DialogLayout.IconButtonDialog(this.icon, this.text, this.onConfirm, this.enabled, this.content, composer, this.$$changed | 0x1, this.$$changedRepeat);
    return Unit.INSTANCE;
  }
}
