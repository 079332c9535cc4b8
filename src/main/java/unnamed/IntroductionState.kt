/*
 * Two states: idle, or a dialog carrying the data it shows.
 */
package unnamed

sealed class IntroductionState {
    object Idle : IntroductionState()
    data class Dialog(val introductionDialogData: DialogData) : IntroductionState()
}
