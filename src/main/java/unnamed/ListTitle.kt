/*
 * Holds a list header's text, icon, type and explanation icon, text and dialog id; every field is
 * nullable.
 */
package unnamed

data class ListTitle(
    @JvmField val text: String?,
    @JvmField val iconUrl: String?,
    @JvmField val type: String?,
    @JvmField val explanationIconUrl: String?,
    @JvmField val explanationText: String?,
    @JvmField val explanationDialogId: String?
)
