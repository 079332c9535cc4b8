package unnamed

/** Small string builders for URLs and preference keys. */
object BuilderFactory {

    /** A query parameter with its separator, e.g. ("?", "lang=", "de") gives "?lang=de". */
    fun appendParam(separator: String, key: String, value: String): String = separator + key + value

    /** A preference key made of its parts in order, e.g. (uid, pid, "-BU"). */
    fun buildKey(vararg parts: String): String = parts.joinToString("")
}
