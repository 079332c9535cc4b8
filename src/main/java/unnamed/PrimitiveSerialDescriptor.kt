/*
 * Describes a primitive kotlinx.serialization type by serial name and kind only. It reports zero
 * elements, no annotations and false for both boolean queries. Every method that takes an element
 * index or name throws IllegalStateException through error, since a primitive has no elements to
 * look up.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

public class PrimitiveSerialDescriptor : SerialDescriptor {
    public constructor(serialName: String, kind: PrimitiveDescriptorKind) : super() {
        this.serialName = serialName
        this.kind = kind
    }

    @JvmField public val serialName: kotlin.String
    @JvmField public val kind: PrimitiveDescriptorKind

    /**
     * Returns the name given at construction.
     */
    public override fun g(): kotlin.String {
        return serialName
    }

    /**
     * Returns the primitive kind given at construction.
     */
    public override fun c(): DescriptorKind {
        return kind
    }

    public override fun i(): kotlin.collections.List<Annotation> {
        return emptyList()
    }

    public override fun f(index: Int): Boolean {
        error("Primitive descriptor does not have elements")
    }

    /**
     * With 0 elements, no index is valid, which is why the element lookups throw rather than
     * return.
     */
    public override fun b(): kotlin.Int {
        return 0
    }

    public override fun h(): Boolean {
        return false
    }

    public override fun d(name: String): kotlin.Int {
        error("Primitive descriptor does not have elements")
    }

    public override fun k(index: Int): kotlin.String {
        error("Primitive descriptor does not have elements")
    }

    public override fun a(index: Int): kotlin.collections.List<Annotation> {
        error("Primitive descriptor does not have elements")
    }

    public override fun l(index: Int): SerialDescriptor {
        error("Primitive descriptor does not have elements")
    }

    public override fun j(): Boolean {
        return false
    }

    /**
     * The text shows only the serial name, not the kind.
     */
    public override fun toString(): String {
        return "PrimitiveDescriptor($serialName)"
    }
}
