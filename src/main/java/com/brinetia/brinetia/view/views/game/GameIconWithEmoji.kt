package com.brinetia.brinetia.view.views.game

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R

class GameIconWithEmoji(context: Context, set: AttributeSet?) : ConstraintLayout(context, set) {

    init {
        // Passing this as root attaches the inflated views here, so no addView follows.
        View.inflate(this.context, R.layout.view_chat_icon_with_emoji, this)
    }

}
