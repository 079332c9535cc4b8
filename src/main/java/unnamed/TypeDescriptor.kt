/*
 * Interface describing a type by name and count that builds a DescribedType from a list.
 */
package unnamed

interface TypeDescriptor {
    fun create(factory: List<*>): DescribedType
    val name: String
    val count: Int

    companion object
}
