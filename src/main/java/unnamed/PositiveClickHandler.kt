package unnamed

import android.view.View
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog

/**
 * A dialog's positive button: runs the caller's click, then dismisses the dialog unless told to
 * keep it open (for example while the button shows its spinner).
 */
class PositiveClickHandler(
    private val click: View.OnClickListener,
    private val dismissOnPositive: Boolean,
    private val dialog: GenericDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        click.onClick(v)
        if (dismissOnPositive) dialog.dismiss()
    }
}
