/*
 * Holds one RecyclerView row, finding its friend_button PressableButton once at construction and
 * setting a click listener on it; DEFAULT_VIEW_TYPE is 0.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import androidx.annotation.Keep

@Keep
class FriendViewHolder(view: View) : RecyclerView.ViewHolder(view) {
	companion object {
		@JvmField
		val DEFAULT_VIEW_TYPE = 0
	}

	init {
		val friendButton = view.findViewById<PressableButton>(R.id.friend_button)
		friendButton.setOnClickListener({
		})
	}
}
