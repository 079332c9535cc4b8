/*
 * A text span that, when tapped, starts the activity from GameLaunchIntents.createTermsIntent,
 * built with the tapped view's context.
 */
package unnamed

import android.text.style.ClickableSpan
import android.view.View
import com.brinetia.brinetia.model.singleton.user.GameLaunchIntents

class ClickableLinkSpan : ClickableSpan() {

    override fun onClick(textView: View) {
        textView.context.startActivity(GameLaunchIntents.createTermsIntent(textView.context))
    }
}
