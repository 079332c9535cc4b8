/*
 * Abstract factory that builds a serializer from the serializers of a type's arguments, or yields
 * null. One subclass hands the list to a supplied provider function; the other always returns
 * null.
 */
package unnamed

import kotlinx.serialization.KSerializer

public abstract class SerializerFactory {
    public abstract fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>?

    public class ProviderSerializerFactory(val provider: (List<KSerializer<*>>) -> KSerializer<*>) :
        SerializerFactory() {
        override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>? {
            return provider(typeArgumentsSerializers)
        }
    }

    public class NullSerializerFactory : SerializerFactory() {
        override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>? = null

        // every instance is equal to every other
        override fun equals(other: Any?): Boolean = other is NullSerializerFactory

        /**
         * Hashing on the class keeps hashCode consistent with equals, which treats every instance
         * as equal.
         */
        override fun hashCode(): Int = NullSerializerFactory::class.hashCode()
    }
}
