/*
 * Content slot that draws the captured AnnotatedString through StyledText.TextWithOverlineStyle,
 * or skips the group when the flags and composer allow it.
 */
package com.brinetia.ui.dialog;

import com.brinetia.ui.view.text.StyledText;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class TextDialogContent extends Lambda implements Function2 {
  public final androidx.compose.ui.text.AnnotatedString $text;
  public final int $$dirty;

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer $composer = (Composer) p1;
    if (!((((Number) p2).intValue() & 0xB) == 2 && $composer.getSkipping())) {
      // Only the text is supplied, and nulls, zeros and 30 fill the rest. $$dirty is masked to
      // bits 1 to 3, e.g. 0x13 gives 0x2.
      StyledText.TextWithOverlineStyle(this.$text, null, 0L, null, 0, $composer, this.$$dirty & 0xE, 30);
    } else {
      $composer.skipToGroupEnd();
    } 
    return Unit.INSTANCE;
  }
  
  public TextDialogContent(androidx.compose.ui.text.AnnotatedString $text, int $$dirty) {
    super(2);
    this.$text = $text;
    this.$$dirty = $$dirty;
  }
}
