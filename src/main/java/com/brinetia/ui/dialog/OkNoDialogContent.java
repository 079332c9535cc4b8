package com.brinetia.ui.dialog;

import unnamed.ComposeMarker;
import unnamed.Composer;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.ScopeInvalidator;
import unnamed.TriFunction;
import unnamed.Unit;

@ComposeMarker
final class OkNoDialogContent extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
  public final int $changed;

  @Override
  public final Object Q0(Object p1, Object p2) {
    Composer $composer = (Composer) p1;
    ((Number) p2).intValue();
    // OR with 0x1 sets the lowest bit, e.g. 2 becomes 3.
    int changed = this.$changed | 0x1;
    androidx.compose.runtime.f restartComposer = $composer.k(1215295294);
    if (changed == 0 && restartComposer.A()) {
      restartComposer.p();
    } else {
      TriFunction traceMarker = androidx.compose.runtime.p0.a_5;
      // Both labels are built fresh on every run of this body.
      androidx.compose.ui.text.c okText = new androidx.compose.ui.text.c("Ok", null, 6);
      androidx.compose.ui.text.c noText = new androidx.compose.ui.text.c("No", null, 6);
      // Only the labels and the two preview bodies are supplied. Both callbacks are null and the
      // flag is false.
      DialogLayoutKt.IconDialogLayout(TitleBodyPreviews.iconContent, okText, null, noText, null, false, TitleBodyPreviews.bodyContent, restartComposer, 1572870, 52);
    } 
    ScopeInvalidator scopeInvalidator = restartComposer.W();
    if (scopeInvalidator != null)
      scopeInvalidator.updateBlock = new OkNoDialogContent(changed); 
    return Unit.a;
  }
  
  public OkNoDialogContent(int $changed) {
    super(2);
    this.$changed = $changed;
  }
}
