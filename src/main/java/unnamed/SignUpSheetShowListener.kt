/*
 * When the bottom-sheet dialog appears, scrolls the web-view sheet to its target if attached, then
 * enables animated dismissal and registers a state callback on the sheet's behavior.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.jalvolia.sdk.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brinetia.brinetia.view.sheet.signUp.WebViewSheet

class SignUpSheetShowListener(
    private val sheet: WebViewSheet,
    private val dialog: Dialog

) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        // Requires the shown dialog to be a BottomSheetDialog whose design_bottom_sheet view is a
        // FrameLayout, otherwise these casts throw.
        val bottomSheet = (di as BottomSheetDialog).findViewById<View>(
            R.id.design_bottom_sheet
        ) as FrameLayout

        val behavior = BottomSheetBehavior.from(bottomSheet)

        // Scroll only while the sheet is attached to a context.
        if (sheet.context != null) {
            sheet.scrollTo(
                sheet.scrollTarget(),
                350L,
                null
            )
        }

        // Setup dismissal configuration.
        (dialog as BottomSheetDialog).dismissWithAnimation = true
        // Registered on every show, so a dialog shown more than once gains another callback each
        // time.
        behavior.addBottomSheetCallback(
            SheetStateCallback(
                sheet = sheet,
                behavior = behavior
            )
        )
    }
}
