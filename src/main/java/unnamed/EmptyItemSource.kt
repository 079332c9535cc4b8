/*
 * Item source that always reports zero items and returns EmptyItemList.
 */
package unnamed

object EmptyItemSource : ItemSource {
    override fun getCount(): Int = 0
    override fun getItems(): List<Any> = EmptyItemList
}
