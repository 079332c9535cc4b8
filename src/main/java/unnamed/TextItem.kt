package unnamed

/**
 * An item that shows a line of text.
 */
interface TextItem {
    fun getText(): String
}
