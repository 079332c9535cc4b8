package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import com.brinetia.brinetia.view.activity.user.AccessLockController

/**
 * A click guarded by the app's locks (AccessLockController.createLockRequest): when the region lock
 * (if [checkRegion]) or the pending user agreement update (if [checkTerms]) applies, its action runs
 * with [bundle] instead; otherwise [callback] runs with true.
 */
class LockRequest(
    private val bundle: Bundle,
    private val checkRegion: Boolean,
    private val controller: AccessLockController,
    private val termsLockAction: (Context, Bundle) -> Unit,
    private val context: Context,
    private val checkTerms: Boolean,
    private val regionLockAction: (Context, Bundle) -> Unit,
    private val callback: ((Boolean) -> Unit)?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when {
            checkRegion && controller.isRegionLocked(context) -> regionLockAction(context, bundle)
            checkTerms && controller.shouldShowAgreementUpdate() -> termsLockAction(context, bundle)
            else -> callback?.invoke(true)
        }
    }
}
