package unnamed

/** Where a refresh of the mixlist stands (MixlistViewModel.refreshState): Idle while none runs. */
sealed interface RefreshState {
    object Idle : RefreshState
}
