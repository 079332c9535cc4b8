/*
 * Cross-fades from a view's current drawable to a load result's drawable. transition builds one
 * FadeDrawable from both drawables, the request's scale, the duration and the reverse flag, then
 * hands it to the target's success or error callback according to the result type. Factory uses
 * this transition only for successful loads not served from the memory cache and returns
 * NoTransition otherwise. Both classes reject a non-positive duration at construction.
 */
package unnamed

class CrossFadeTransition(
    val target: TransitionView,
    val dataSource: ImageLoadResult,
    val durationMillis: Int,
    val isReverse: Boolean
) : ImageTransition {

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // The fifth argument is false only for a successful load whose placeholder is cached;
        // failed loads always pass true.
        val drawable = FadeDrawable(
            target.currentDrawable(),
            dataSource.drawable(),
            dataSource.request().scale,
            durationMillis,
            dataSource !is SuccessfulLoad || !dataSource.isPlaceholderCached,
            isReverse
        )
        // A result that is neither SuccessfulLoad nor FailedLoad still gets the drawable built,
        // but it is passed to neither callback.
        when (dataSource) {
            is SuccessfulLoad -> target.onSuccess(drawable)
            is FailedLoad -> target.onError(drawable)
        }
    }

    /**
     * Creates [CrossFadeTransition] instances for successful results that were not restored from the memory cache.
     *
     * @param durationMillis The duration of the cross-fade animation.
     */
    class Factory(
        val durationMillis: Int
    ) : ImageTransition.Factory {

        val isReverse: Boolean = false

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionView, result: ImageLoadResult): ImageTransition {
            // Use no transition for failed results and results restored from the memory cache.
            if (
                result !is SuccessfulLoad ||
                result.dataSource == LoadSource.MEMORY_CACHE
            ) {
                return NoTransition(target, result)
            }

            return CrossFadeTransition(target, result, durationMillis, isReverse)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CrossFadeTransition.Factory) return false
            return durationMillis == other.durationMillis && isReverse == other.isReverse
        }

        override fun hashCode(): Int {
            var result = durationMillis
            result = 31 * result + isReverse.hashCode()
            return result
        }
    }
}
