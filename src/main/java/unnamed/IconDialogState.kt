package unnamed

import com.brinetia.brinetia.model.models.liveops.Dialog
import com.brinetia.brinetia.model.models.liveops.LiveIcon

/**
 * The easter-egg button's state: its icon, the dialog a tap opens, and whether the egg hunt is
 * complete (the dialog is then the complete one).
 */
data class IconDialogState(val icon: LiveIcon, val dialog: Dialog, val isComplete: Boolean)
