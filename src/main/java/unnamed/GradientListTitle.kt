/*
 * List title data. Its private text is read only through getText, and the icon and explanation
 * fields may be null.
 */
package unnamed

data class GradientListTitle(
    private val text: String,
    val icon: String?,
    val explanationIconUrl: String?,
    val explanationTitle: String?,
    val explanationDialogId: String?,
) : TextItem {
    override fun getText(): String = text
}
