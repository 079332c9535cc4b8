package unnamed

import android.content.Context
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.view.views.user.MoreView

public class MoreDialog(val moreView: MoreView, context: Context)
  : BrinetiaCallback(context, false) {

    public override fun onFinal() {
        // Once logout ends, either way, it only dismisses the dialog owned by moreView and resets nothing else.
        this.moreView.dialog.dismiss()
    }
}
