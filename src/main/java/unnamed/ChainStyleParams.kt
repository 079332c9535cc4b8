/*
 * Pairs a constraint-layout chain style with an optional bias; the spread presets carry no bias,
 * and packed is centered at 0.5.
 */
package unnamed

import androidx.constraintlayout.core.state.State.Chain

class ChainStyleParams(
    val style: Chain,
    val bias: Float?
) {
    companion object {
        @JvmField
        val spreadInside: ChainStyleParams =
            ChainStyleParams(Chain.SPREAD_INSIDE, null)

        val spread: ChainStyleParams =
            ChainStyleParams(Chain.SPREAD, null)

        val packed: ChainStyleParams =
            ChainStyleParams(Chain.PACKED, 0.5f)
    }
}
