/*
 * Singleton UnitsBinder whose bind passes every argument straight to the interface's default bind
 * and adds nothing of its own.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

object ViewRenderer : UnitsBinder {

    override fun bind(
        context: Context,
        invite: InviteInfo,
        timer: Int,
        parent: ViewGroup,
        container: ConstraintLayout
    ) {
        super.bind(context, invite, timer, parent, container)
    }
}
