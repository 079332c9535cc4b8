/*
 * Content slot that draws DialogLayout.CloseHeader with a captured AnnotatedString unless the
 * composer lets this group be skipped.
 */
package com.brinetia.ui.dialog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SingleTextContent extends Lambda implements Function2 {
  public final androidx.compose.ui.text.AnnotatedString $text;
  public final int $$dirty;

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer $composer = (Composer) composerArg;
    // Skips only when the incoming flags masked with 0xB equal 2 and the composer is skipping. For
    // example, 2 or 6 can skip, while 3 always draws.
    if (!((((Number) changedArg).intValue() & 0xB) == 2 && $composer.getSkipping())) {
      // Only bits 1 to 3 of $$dirty are passed on, e.g. 0x1F becomes 0xE.
      DialogLayout.CloseHeader(this.$text, $composer, this.$$dirty & 0xE);
    } else {
      $composer.skipToGroupEnd();
    } 
    return Unit.INSTANCE;
  }
  
  public SingleTextContent(androidx.compose.ui.text.AnnotatedString $text, int $$dirty) {
    super(2);
    this.$text = $text;
    this.$$dirty = $$dirty;
  }
}
