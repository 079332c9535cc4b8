package unnamed

/**
 * Class for different helpful HttpMethod related methods.
 */
internal object HttpMethods {
    /**
     * Whether [method] is one of POST, PATCH, PUT, DELETE or MOVE.
     */
    @JvmStatic
    fun isWriteMethod(method: String): Boolean =
        (method == "POST" || method == "PATCH" ||
                method == "PUT" || method == "DELETE" ||
                method == "MOVE")

    /**
     * Anything but exact "GET" or "HEAD" counts as unsafe, including OPTIONS; the match is
     * case-sensitive.
     */
    @JvmStatic
    fun isUnsafeMethod(method: String): Boolean = method != "GET" && method != "HEAD"
}
