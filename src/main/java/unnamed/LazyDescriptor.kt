/*
 * A SerialDescriptor that builds its real descriptor only on first use. It then forwards kind,
 * element count, serial name and every per-element query to it. Annotations, nullability and
 * inline status are fixed here and not taken from the built descriptor.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

internal class LazyDescriptor(producer: () -> SerialDescriptor) : SerialDescriptor {
    /**
     * The producer runs at most once, when any forwarding member is first read; the lazy
     * delegate's default mode is synchronized.
     */
    private val delegate: SerialDescriptor by lazy(producer)

    @OptIn(ExperimentalSerializationApi::class)
    override val kind: SerialKind
        get() = delegate.kind

    override val elementsCount: Int
        get() = delegate.elementsCount

    override fun getElementName(index: Int): String {
        return delegate.getElementName(index)
    }

    override fun getElementIndex(name: String): Int {
        return delegate.getElementIndex(name)
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        return delegate.getElementAnnotations(index)
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return delegate.getElementDescriptor(index)
    }

    /**
     * Always empty, whatever annotations the built descriptor carries.
     */
    override val annotations: List<Annotation>
        get() = emptyList()

    override val serialName: String
        get() = delegate.serialName

    override fun isElementOptional(index: Int): Boolean {
        return delegate.isElementOptional(index)
    }

    /**
     * Fixed to false, like isInline below, so neither query triggers building the descriptor.
     */
    override val isNullable: Boolean get() = false

    override val isInline: Boolean get() = false
}
