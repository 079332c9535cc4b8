package unnamed

/**
 * Edge treatment that blurs the edge; it carries no shape.
 */
class BlurredEdgeTreatment {

    /**
     * All instances are equal and hash to 0, as no state exists.
     */
    override fun equals(other: Any?): Boolean = other is BlurredEdgeTreatment

    override fun hashCode(): Int = 0

    override fun toString(): String = "BlurredEdgeTreatment(shape=null)"

    class Builder

}
