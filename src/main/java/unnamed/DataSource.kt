/*
 * Exposes a version, a limit and a SourceConfig, plus a nested marker interface.
 */
package unnamed

interface DataSource {

    companion object

    @TypeMarker
    interface Marker

    val version: Int
    val limit: Int
    val config: SourceConfig
}
