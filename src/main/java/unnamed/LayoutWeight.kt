/*
 * A parent-data modifier that writes its weight and fill flag onto a WeightData. It reuses the
 * WeightData already in the parent data or creates a new one. Equality and hashing use only weight
 * and fill, so two instances with the same values are equal whatever inspector info they carry.
 */
package unnamed

import androidx.compose.ui.unit.Density

class LayoutWeight(val weight: Float, val fill: Boolean, inspectorInfo: Function1<Any?, Unit>) :
        InspectableElement(inspectorInfo), ParentDataModifier {
    override fun modifyParentData(density: Density, parentData: Any?): Any {
        val result = when {
            // Null or any other type of parent data is dropped and replaced by a fresh WeightData.
            parentData != null && parentData is WeightData -> parentData
            else -> WeightData()
        }
        result.weight = weight
        result.fill = fill
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? LayoutWeight ?: return false
        return weight == otherModifier.weight && fill == otherModifier.fill
    }

    override fun hashCode(): Int {
        var result = weight.hashCode()
        result = 31 * result + fill.hashCode()
        return result
    }

    override fun toString(): String =
        "LayoutWeightImpl(weight=$weight, fill=$fill)"
}
