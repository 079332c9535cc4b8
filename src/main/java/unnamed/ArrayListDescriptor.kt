/*
 * A list-shaped serial descriptor that always reports the serial name
 * kotlin.collections.ArrayList, whatever its element descriptor is.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

@kotlin.OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
internal class ArrayListDescriptor(
    elementDesc: SerialDescriptor
) : ListLikeSerialDescriptor(elementDesc) {
    override val serialName: String
        get() = "kotlin.collections.ArrayList"
}
