package unnamed

import kotlinx.serialization.KSerializer

/**
 * Subclasses supply lookups by value and by serialized class name. The deserializer lookup also
 * accepts a null name.
 */
abstract class PolymorphicSerializerFactory {

    /**
     * Returns a [KSerializer] for [kClass] built from the given [serializers].
     */
    abstract fun createSerializerFor(
        kClass: KClass<Any>,
        serializers: List<KSerializer<Any>>,
    ): KSerializer<Any?>

    /**
     * Looks up a polymorphic deserializer for [serializedClassName] under [baseClass].
     */
    abstract fun findPolymorphicDeserializer(serializedClassName: String?, baseClass: KClass<Any>): qz3<Any>

    /**
     * Looks up a polymorphic serializer for [value] under [baseClass].
     */
    abstract fun findPolymorphicSerializer(value: Any, baseClass: KClass<Any>): obg<Any>

    /**
     * Registers serializers with the given [collector].
     */
    abstract fun registerSerializers(collector: SerializerCollector)
}
