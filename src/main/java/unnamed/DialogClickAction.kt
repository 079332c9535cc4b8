package unnamed

import android.view.View
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog

/**
 * Click action of a dialog's acknowledge button: the tap closes the dialog. [variant] is the
 * caller's listener tag.
 */
class DialogClickAction(private val dialog: GenericDialog, private val variant: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
