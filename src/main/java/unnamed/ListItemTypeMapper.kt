/*
 * Maps a list index to the name KotlinClasses gives the item's runtime class.
 */
package unnamed

class ListItemTypeMapper(items: kotlinx.collections.immutable.ImmutableList<ListItem>) : (Int) -> Any? {

    val items: List<ListItem> = items

    override fun invoke(index: Int): Any? {
        return KotlinClasses.of(items[index].javaClass).name()
    }
}
