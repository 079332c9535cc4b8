/*
 * Joins every element with commas and no prefix, postfix or limit. CharSequences are used as they
 * are, and any other value, null included, goes through toString, so listOf("a", 1, null) gives
 * "a,1,null".
 */
package unnamed

fun joinList(list: List<Any?>): String {
    return list.joinToString(
        separator = ",",
        prefix = "",
        postfix = "",
        limit = -1,
        truncated = "",
        transform = { any ->
            when (any) {
                is CharSequence -> {
                    any
                }
                else -> {
                    any.toString()
                }
            }
        }
    )
}
