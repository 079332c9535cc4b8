package unnamed

/**
 * An entry of a mixed list of games and other items; special items (not plain games) say so.
 */
interface ListItem : java.io.Serializable {
    fun isSpecialItem(): Boolean
}
