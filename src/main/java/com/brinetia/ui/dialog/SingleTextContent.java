package com.brinetia.ui.dialog;

import unnamed.ComposeMarker;
import unnamed.Composer;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.TriFunction;
import unnamed.Unit;

@ComposeMarker
final class SingleTextContent extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
  public final androidx.compose.ui.text.c $text;
  public final int $$dirty;

  @Override
  public final Object Q0(Object p1, Object p2) {
    Composer $composer = (Composer) p1;
    // The header is drawn unless the masked flags equal 2 and the composer check also holds.
    if (!((((Number) p2).intValue() & 0xB) == 2 && $composer.A())) {
      TriFunction traceMarker = androidx.compose.runtime.p0.a_5;
      // Only the first argument's flag bits are kept, e.g. 0x1E & 0xE gives 0xE.
      DialogLayout.CloseHeader(this.$text, $composer, this.$$dirty & 0xE);
    } else {
      $composer.p();
    } 
    return Unit.a;
  }
  
  public SingleTextContent(androidx.compose.ui.text.c $text, int $$dirty) {
    super(2);
    this.$text = $text;
    this.$$dirty = $$dirty;
  }
}
