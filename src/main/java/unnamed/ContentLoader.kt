/*
 * Declares resetting, plus blocking or suspending loading from a DataSource, which may yield null.
 */
package unnamed

interface ContentLoader {
    fun reset()
    fun load(dataSource: DataSource): ContentResult?
    suspend fun loadSuspending(dataSource: DataSource): ContentResult?
}
