package unnamed

import androidx.constraintlayout.core.state.State.Chain as b

class ChainStyleParams(
    val style: b,
    val bias: Float?
) {
    companion object {
        @JvmField
        val spreadInside: ChainStyleParams =
            ChainStyleParams(b.SPREAD_INSIDE, null)

        val spread: ChainStyleParams =
            ChainStyleParams(b.SPREAD, null)

        /**
         * Only packed sets a bias, 0.5f; the spread styles leave it null.
         */
        val packed: ChainStyleParams =
            ChainStyleParams(b.PACKED, 0.5f)
    }
}
