/*
 * Keeps a map from string keys to definition factories. register derives each key with
 * DefinitionIndex.key from the factory's definition fields and stores it through registerFactory,
 * so a later factory with the same key replaces the earlier one. Equality and hashCode depend only
 * on the random UUID id created at construction, never on contents, so two registries compare
 * equal only when their ids match.
 */
package unnamed

import java.util.HashMap
import java.util.UUID
import org.koin.core.annotation.KoinInternalApi

/**
 * Instances registry
 *
 */
@KoinInternalApi
class InstanceRegistry(
    val isRoot: Boolean
) {

    val id = UUID.randomUUID().toString()

    var pendingKeys = hashSetOf<Any>()

    // All instance factories
    val factories: HashMap<String, DefinitionFactory<*>> = hashMapOf()

    val scopedKeys = hashSetOf<Any>()

    val definitions = arrayListOf<Any>()

    /**
     * Register definition
     * @param instanceFactory - definition
     */
    fun register(
        instanceFactory: DefinitionFactory<*>
    ) {
        instanceFactory.apply {
            val mapping = DefinitionIndex.key(definition.a_4, definition.b, definition.a_5)
            registerFactory(mapping, instanceFactory)
        }
    }

    /**
     * Register definition
     * @param mapping
     * @param factory - definition
     */
    fun registerFactory(
        mapping: String,
        factory: DefinitionFactory<*>
    ) {
        factories[mapping] = factory
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InstanceRegistry

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
