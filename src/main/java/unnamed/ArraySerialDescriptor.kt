/*
 * Collection-like descriptor over one element descriptor whose serial name is always kotlin.Array.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class ArraySerialDescriptor(elementDesc: SerialDescriptor) : CollectionLikeDescriptor(elementDesc) {
    override val serialName: String
        get() = "kotlin.Array"
}
