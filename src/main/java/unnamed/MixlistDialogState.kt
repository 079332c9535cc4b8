package unnamed

/**
 * The dialog the mixlist screen shows over its list (MixlistViewModel.dialogState): none, or a
 * dialog of the mixlist (a live-ops event's explanation) with its texts.
 */
sealed class MixlistDialogState {
    object Hidden : MixlistDialogState()
    data class Visible(val modal: MixlistModal) : MixlistDialogState()
}

class MixlistModal(
    val title: String,
    val icon: String?,
    val details: String?,
    val description: String,
    val secondaryLabel: String?,
    val primaryLabel: String?
)
