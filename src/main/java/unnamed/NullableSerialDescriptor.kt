/*
 * Wraps a SerialDescriptor to mark it nullable while forwarding every element, annotation, kind
 * and inline query to the wrapped one. Only the serial name, isNullable, equality, hash and text
 * differ from the original.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class NullableSerialDescriptor(private val original: SerialDescriptor) : SerialDescriptor,
    CachedNames {
    /**
     * Appending '?' keeps the name distinct from the non-null descriptor, so "Foo" becomes "Foo?".
     */
    override val serialName: String = original.serialName + '?'
    /**
     * Computed once at construction from the original descriptor, not from this wrapper's suffixed
     * name.
     */
    override val serialNames: Set<String> = DescriptorNames.cachedSerialNames(original)

    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override val annotations: List<Annotation> get() = original.annotations

    override val isNullable: Boolean
        get() = true

    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
    override val elementsCount: Int get() = original.elementsCount
    override val kind: SerialKind get() = original.kind
    /**
     * Multiplying by 31 makes this hash differ from the original's unless that hash is 0, while
     * wrappers of equal originals still hash alike.
     */
    override fun hashCode(): Int = original.hashCode() * 31
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A wrapper never equals the bare original descriptor, only another nullable wrapper
        // around an equal original.
        if (other !is NullableSerialDescriptor) return false

        return original == other.original
    }

    override fun toString(): String = "$original?"
    override val isInline: Boolean get() = original.isInline
}
