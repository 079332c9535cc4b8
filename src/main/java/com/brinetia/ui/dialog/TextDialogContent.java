package com.brinetia.ui.dialog;

import com.brinetia.ui.view.text.StyledText;
import unnamed.ComposeMarker;
import unnamed.Composer;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.TriFunction;
import unnamed.Unit;

@ComposeMarker
final class TextDialogContent extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
  public final androidx.compose.ui.text.c $text;
  public final int $$dirty;

  @Override
  public final Object Q0(Object p1, Object p2) {
    Composer $composer = (Composer) p1;
    // The text is drawn unless the flag bits under mask 0xB equal exactly 2 and the composer check
    // also holds.
    if (!((((Number) p2).intValue() & 0xB) == 2 && $composer.A())) {
      TriFunction traceMarker = androidx.compose.runtime.p0.a_5;
      // Only bits 1 to 3 of the flags pass through, e.g. 0x17 & 0xE gives 0x6.
      StyledText.TextWithOverlineStyle(this.$text, null, 0L, null, 0, $composer, this.$$dirty & 0xE, 30);
    } else {
      $composer.p();
    } 
    return Unit.a;
  }
  
  public TextDialogContent(androidx.compose.ui.text.c $text, int $$dirty) {
    super(2);
    this.$text = $text;
    this.$$dirty = $$dirty;
  }
}
