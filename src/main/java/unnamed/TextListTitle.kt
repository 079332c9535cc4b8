/*
 * Equality covers both text and icon, and text is readable only through getText.
 */
package unnamed

data class TextListTitle(private val text: String, val icon: String?) : TextItem {
    override fun getText(): String = text
}
