/*
 * Source with a descriptor that suspends to load data by pid.
 */
package unnamed

interface RemoteDataSource {
    val source: SourceDescriptor
    suspend fun load(pid: String): Any?
}
