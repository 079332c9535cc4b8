/*
 * Holds five lists of registered components, plus a Builder that starts from an existing registry
 * and creates new registries from it. The Builder's constructor copies each list into its own
 * ArrayList, so later additions never reach the source registry. build can run any number of
 * times. Each call passes the builder's current lists through wrapImmutable into a new registry.
 */
package unnamed

/**
 * A registry of serializers, deserializers, validators, interceptors and listeners.
 */
class ComponentRegistry(
    val serializers: List<Any>,
    val deserializers: List<Any>,
    val validators: List<Any>,
    val interceptors: List<Any>,
    val listeners: List<Any>
) {

    class Builder {

        private val serializers: ArrayList<Any>
        private val deserializers: ArrayList<Any>
        private val validators: ArrayList<Any>
        private val interceptors: ArrayList<Any>
        private val listeners: ArrayList<Any>

        /** Copies the lists of [registry] into this builder. */
        constructor(registry: ComponentRegistry) {
            this.serializers = ArrayList(registry.serializers)
            this.validators = ArrayList(registry.validators)
            this.deserializers = ArrayList(registry.deserializers)
            this.interceptors = ArrayList(registry.interceptors)
            this.listeners = ArrayList(registry.listeners)
        }

        fun addInterceptor(
            interceptorFactory: InterceptorFactory,
            type: Class<*>
        ) {
            // The factory and class are stored together as one Pair entry. Nothing checks for
            // duplicates, so repeated calls add repeated entries.
            interceptors += Pair(interceptorFactory, type)
        }

        fun addDeserializer(decoder: DeserializerFactory, type: Class<*>) {
            deserializers += Pair(decoder, type)
        }

        /** Create a new [ComponentRegistry] instance. */
        fun build(): ComponentRegistry {
            return ComponentRegistry(
                serializers = serializers.wrapImmutable(),
                deserializers = deserializers.wrapImmutable(),
                validators = validators.wrapImmutable(),
                interceptors = interceptors.wrapImmutable(),
                listeners = listeners.wrapImmutable()
            )
        }
    }
}
