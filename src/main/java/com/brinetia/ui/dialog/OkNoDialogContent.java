/*
 * Restartable composable body that draws DialogLayoutKt.IconDialogLayout with fixed "Ok" and "No"
 * texts and with icon and body slots from TitleBodyPreviews. It then registers a copy of itself so
 * that Compose can rerun it alone.
 */
package com.brinetia.ui.dialog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;

final class OkNoDialogContent extends Lambda implements Function2 {
  public final int $changed;

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer $composer = (Composer) p1;
    ((Number) p2).intValue();
    int changed = this.$changed | 0x1;
    Composer restartComposer = $composer.startRestartGroup(1215295294);
    if (changed == 0 && restartComposer.getSkipping()) {
      restartComposer.skipToGroupEnd();
    } else {
      androidx.compose.ui.text.AnnotatedString okText = new androidx.compose.ui.text.AnnotatedString("Ok", null, null, 6, null);
      androidx.compose.ui.text.AnnotatedString noText = new androidx.compose.ui.text.AnnotatedString("No", null, null, 6, null);
      // Passes null for both callbacks and false for enabled, along with fixed flag arguments.
      DialogLayoutKt.IconDialogLayout(TitleBodyPreviews.iconContent, okText, null, noText, null, false, TitleBodyPreviews.bodyContent, restartComposer, 1572870, 52);
    } 
    // endRestartGroup may return null, in which case nothing is registered. Otherwise a new
    // instance carrying the already adjusted flags is registered, so a rerun starts again from
    // invoke.
    ScopeUpdateScope scopeInvalidator = restartComposer.endRestartGroup();
    if (scopeInvalidator != null)
      scopeInvalidator.updateScope(new OkNoDialogContent(changed)); 
    return Unit.INSTANCE;
  }
  
  public OkNoDialogContent(int $changed) {
    super(2);
    this.$changed = $changed;
  }
}
