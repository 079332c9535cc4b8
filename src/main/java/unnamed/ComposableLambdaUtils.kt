/*
 * Creates and caches composable lambda wrappers keyed by a composite hash, compares scope
 * references, and shifts bits into per-slot positions.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposableLambdaUtils {

    @JvmStatic
    fun rememberComposableLambda(
        composer: SlotComposer,
        compositeKeyHashCode: Int,
        composableLambda: FunctionLambda<*>
    ): ComposableLambdaImpl {
        // Reading and writing the remembered value inside this group lets the same key find the
        // same wrapper on recomposition.
        composer.startReplaceGroup(compositeKeyHashCode)
        val remembered = composer.rememberedValue()
        val lambda: ComposableLambdaImpl
        if (remembered === SlotComposer.Empty) {
            lambda = ComposableLambdaImpl(compositeKeyHashCode, true)
            composer.updateRememberedValue(lambda)
        } else {
            lambda = remembered as ComposableLambdaImpl
        }
        // Runs on both paths, so a cached wrapper always holds the newest lambda.
        lambda.update(composableLambda)
        composer.endReplaceGroup()
        return lambda
    }

    @JvmStatic
    fun areComparablyEqual(a: ScopeReference?, b: ScopeReference?): Boolean {
        // A null first argument counts as equal; an observed tracked scope differs only when it is
        // unequal to the other and holds different observations.
        if (a != null) {
            if (a !is TrackedScope || b !is TrackedScope) {
                return false
            }
            val observed = a.owner != null &&
                    a.observations?.isNotEmpty() ?: false
            if (observed && a != b && a.observations != b.observations) {
                return false
            }
        }
        return true
    }

    // Each slot takes three bits, offset by one
    @JvmStatic
    fun bitsForSlot(bits: Int, slot: Int): Int = bits shl (slot % 10 * 3 + 1)

    /**
     * Builds a fresh wrapper on each call without caching it, unlike rememberComposableLambda.
     */
    @JvmStatic
    fun composableLambdaInstance(
        compositeKeyHashCode: Int,
        composableLambda: FunctionLambda<*>,
        tracked: Boolean
    ): ComposableLambdaImpl {
        val lambda = ComposableLambdaImpl(compositeKeyHashCode, tracked)
        lambda.update(composableLambda)
        return lambda
    }
}
