package unnamed

import com.brinetia.brinetia.model.models.liveops.Dialog
import com.brinetia.brinetia.model.models.liveops.LiveIcon

/**
 * A live icon with the dialog a tap on it opens; isReady once both are known.
 */
data class IconDialog(val icon: LiveIcon, val dialog: Dialog, val isReady: Boolean)
