/*
 * Shows the unavailable dialog: it works out which of its four arguments changed, skips drawing
 * when none did and the composer allows it, and otherwise opens a Dialog that dismisses through
 * onFirstClick and shows UnavailableDialogContent.
 */
package com.brinetia.brinetia.view.activity.fraud

import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import unnamed.ComposableLambdaUtils
import unnamed.ScopeInvalidator

fun FraudDialog(
    subtitle: String,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    onThirdClick: () -> Unit,
    composer: Composer,
    flags: Int
) {
    val composable = composer.startRestartGroup(2145491274)
    var composerRuntime = flags
    // Each argument owns a 3-bit field of the flags; a field of 0 gives no answer, so changed()
    // fills in 4 for changed or 2 for same.
    if ((flags and 0x0000000E) == 0) {
        composerRuntime = composerRuntime or if (composable.changed(subtitle)) 4 else 2
    }
    if ((flags and 0x00000070) == 0) {
        composerRuntime = composerRuntime or if (composable.changed(onFirstClick)) 32 else 16
    }
    if ((flags and 0x00000380) == 0) {
        composerRuntime = composerRuntime or if (composable.changed(onSecondClick)) 256 else 128
    }
    if ((flags and 0x00001C00) == 0) {
        composerRuntime = composerRuntime or if (composable.changed(onThirdClick)) 2048 else 1024
    }
    // With all four unchanged the fields give 2 + 16 + 128 + 1024 = 1170, so a single changed
    // argument, such as 4 in place of 2, prevents the skip.
    if ((composerRuntime and 0x000016DB) == 1170 && composable.skipping) {
        composable.skipToGroupEnd()
    } else {
        // Shifting right by 3 moves onFirstClick's field into the lowest field for Dialog's
        // dismiss argument; for example, 32 becomes 4.
        Dialog(onFirstClick, null, ComposableLambdaUtils.rememberComposableLambda(
            composable,
            969811219,
            UnavailableDialogContent(composerRuntime, subtitle, onFirstClick, onSecondClick, onThirdClick)
        ), composable, (composerRuntime shr 3) and 0x0000000E or 384, 2)
    }
    // The recompose block gets the caller's original flags, not composerRuntime. If
    // endRestartGroup() returns null, no block is registered.
    val composerRuntime3 = composable.endRestartGroup()
    if (composerRuntime3 != null) {
        composerRuntime3.updateScope(FraudDialogWrapper(flags, subtitle, onFirstClick, onSecondClick, onThirdClick))
    }
}
