// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.brinetia.brinetia.api.repository.achievement.AchievementRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AchievementFetchContinuation(
    val achievementRepository: AchievementRepository,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    /**
     * Holds the latest value handed to invokeSuspend; it starts as a successful null before any
     * resumption.
     */
    var result: Result<Any?> = Result.success(null)
    var wrapper: Wrapper? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits, so label reads negative after every
        // resumption.
        label = label or Int.MIN_VALUE
        // Restarts the fetch with a null first argument and passes this object as the continuation
        // to resume.
        return achievementRepository.getAchievements(null, this)
    }
}
