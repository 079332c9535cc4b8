/*
 * Names the three moves a placeholder animation can make: an item becoming a placeholder, a
 * placeholder becoming an item, or a placeholder changing position.
 */
package unnamed

enum class PlaceholderTransition {
    ITEM_TO_PLACEHOLDER,
    PLACEHOLDER_TO_ITEM,
    PLACEHOLDER_POSITION_CHANGE
}
