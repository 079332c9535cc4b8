/*
 * Supplies one shared CatalogIndex built from five empty maps, to serve as the empty catalog.
 */
package unnamed

class ProductCatalog {

    companion object {
        val EMPTY = CatalogIndex(
            emptyMap(),
            emptyMap(),
            emptyMap(),
            emptyMap(),
            emptyMap()
        )
    }
}
