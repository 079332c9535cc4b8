/*
 * Value type for a rectangle in dp with four zero edges and no fields. toString formats each edge
 * through DpUnit, equals accepts only DpRect instances, and hashCode combines the four edges.
 */
package unnamed

/** Rectangle in dp whose edges are all zero. */
class DpRect {

    override fun toString(): String {
        return "DpRect(left=${DpUnit.format(0f)}, " +
                "top=${DpUnit.format(0f)}, " +
                "right=${DpUnit.format(0f)}, " +
                "bottom=${DpUnit.format(0f)})"
    }

    @Override
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DpRect) return false
        if (!DpUnit.areEqual(0f, 0f)) return false
        if (!DpUnit.areEqual(0f, 0f)) return false
        if (!DpUnit.areEqual(0f, 0f)) return false
        if (!DpUnit.areEqual(0f, 0f)) return false
        return true
    }

    @Override
    override fun hashCode(): Int {
        // The first edge's hash times 31 is the seed. HashMix folds in two more edges, and the
        // last edge's hash is added at the end.
        var result = 0f.hashCode() * 31
        result = HashMix.mixFloat(0f, result, 31)
        result = HashMix.mixFloat(0f, result, 31)
        return 0f.hashCode() + result
    }

    class Builder
}
