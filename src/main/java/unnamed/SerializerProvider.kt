package unnamed

import kotlinx.serialization.KSerializer

/**
 * Internal interface that returns a KSerializer for a given SerializerKey.
 */
internal interface SerializerProvider<T> {
    fun serializerFor(key: SerializerKey): KSerializer<*>
}
