/*
 * Combines three item roles with a string key and a check for whether an update matches.
 */
package unnamed

interface KeyedItem<T : Any> : ItemContainer, AnnotatedItem, ItemClassifier {
    val key: String

    fun matches(update: Any?): Boolean

    class Builder internal constructor()
}
