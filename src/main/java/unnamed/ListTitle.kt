package unnamed

/**
 * Every field is nullable, so consumers must handle each value being absent.
 */
data class ListTitle(
    val text: String?,
    val iconUrl: String?,
    val type: String?,
    val explanationIconUrl: String?,
    val explanationText: String?,
    val explanationDialogId: String?
)
