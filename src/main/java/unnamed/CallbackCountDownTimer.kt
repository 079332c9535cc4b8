package unnamed

import android.os.CountDownTimer

/**
 * A CountDownTimer that hands each tick's remaining milliseconds and the finish to the given
 * callbacks.
 */
class CallbackCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val onTickCallback: (Long) -> Unit,
    private val onFinishCallback: () -> Unit,
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) = onTickCallback(millisUntilFinished)

    override fun onFinish() = onFinishCallback()
}
