package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/** Merges two [v3] values, preferring the parent's label and action over the child's. */
object PropertyMerger : Lambda<v3<b37<out Boolean>>>(2),
    Function2<v3<b37<out Boolean>>?, v3<b37<out Boolean>>, v3<b37<out Boolean>>> {
    /**
     * A null parent yields the child's parts; a null parent part falls through individually.
     */
    override fun invoke(
        parentValue: v3<b37<out Boolean>>?,
        childValue: v3<b37<out Boolean>>
    ): v3<b37<out Boolean>> {
        // Take each part from the parent when it has one, otherwise from the child.
        val mergedLabel = parentValue?.a ?: childValue.a
        val mergedAction = parentValue?.a_4 ?: childValue.a_4
        return v3(mergedLabel, mergedAction)
    }
}
